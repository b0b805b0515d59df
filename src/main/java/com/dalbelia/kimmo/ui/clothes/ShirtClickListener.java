/*
 * Click handler for the shirts image: it pulses it and selects a shirt at the currently worn
 * version through the WardrobeCallback.
 */
package com.dalbelia.kimmo.ui.clothes;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.proguard.enums.ClothType;
import com.dalbelia.kimmo.ui.cloth.color.ClothColor;

final class ShirtClickListener extends ClickListener {

  private WardrobeTable wardrobe;
  private WardrobeCallback callback;
  private Image icon;

  ShirtClickListener(WardrobeTable wardrobe, Image icon, WardrobeCallback callback) {
    this.wardrobe = wardrobe;
    this.icon = icon;
    this.callback = callback;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    WardrobeTable.bounceImage(icon);
    // A fresh ClothColor on each click; ClothesScreen's equals check decides whether it starts a
    // new selection or cycles versions.
    callback.onClothSelected(
      new ClothColor(CompatUtils.getWornVersion(ClothType.SHIRT),
      ClothType.SHIRT));
  }
}
