/*
 * Receives wardrobe selections and buy requests; ClothesScreen implements it.
 */
package com.dalbelia.kimmo.ui.clothes;

import com.dalbelia.kimmo.ui.cloth.color.ClothColor;

public interface WardrobeCallback {

  void onClothSelected(ClothColor clothColor);

  void onBuy();


}
