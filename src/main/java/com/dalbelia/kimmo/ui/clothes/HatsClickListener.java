/*
 * Click handler for the hats image: it pulses it and selects hats at the currently worn version
 * through the WardrobeCallback.
 */
package com.dalbelia.kimmo.ui.clothes;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.proguard.enums.ClothType;
import com.dalbelia.kimmo.ui.cloth.color.ClothColor;

final class HatsClickListener extends ClickListener {

  private WardrobeTable wardrobe;
  private WardrobeCallback callback;

  HatsClickListener(WardrobeTable wardrobe, WardrobeCallback callback) {
    this.wardrobe = wardrobe;
    this.callback = callback;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // The image comes from the wardrobe's package-private field, the same one bounceHats pulses.
    WardrobeTable.bounceImage(wardrobe.hatsImage);
    callback.onClothSelected(
      new ClothColor(CompatUtils.getWornVersion(ClothType.HAT),
      ClothType.HAT));
  }

}
