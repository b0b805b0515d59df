/*
 * Wardrobe screen where the player previews, recolours and buys clothes. It holds the current
 * selection as a mutable ClothColor and serves as the callback for the wardrobe images, the item
 * panel's buy button and its hue and saturation widgets. Each selection or colour change goes to
 * CompatUtils for the preview, then to the status table's requirements and to the item panel. The
 * status table is the sliding main table and the item panel the side panel, while the wardrobe
 * table slides in from the right on its own.
 */
package com.dalbelia.kimmo.ui.clothes;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.proguard.enums.ClothType;
import com.dalbelia.kimmo.proguard.enums.UiAnimationType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.ui.AnimatedScreen;
import com.dalbelia.kimmo.ui.StatusTable;
import com.dalbelia.kimmo.ui.cloth.color.ClothColor;
import com.dalbelia.kimmo.widget.ColorPickListener;
import com.dalbelia.kimmo.widget.SaturationListener;

public final class ClothesScreen extends AnimatedScreen implements ColorPickListener, SaturationListener, WardrobeCallback {

  private StatusTable summary;
  private WardrobeTable wardrobe;
  private ClothItemPanel clothPanel;
  private ClothColor selectedCloth;

  /**
   * The screen passes itself three times, as wardrobe callback, hue listener and saturation
   * listener. The wardrobe starts at the footer position, off the right edge.
   */
  public ClothesScreen() {
    super(UiType.CLOTHES);
    summary = new StatusTable(UiType.CLOTHES, false);
    clothPanel = new ClothItemPanel(this, this, this);
    wardrobe = new WardrobeTable(this);
    summary.setPosition(getWidth() / 2 - summary.getWidth() / 2, getHeight() - summary.getHeight());
    clothPanel.setPosition(getWidth() / 2 - clothPanel.getWidth() / 2, 0);
    Vector2 wardrobePos = footerPosition();
    wardrobe.setPosition(wardrobePos.x, wardrobePos.y);
    addActor(wardrobe);
    addActor(summary);
    addActor(clothPanel);

    setMainTable(summary);
    attachSideActor(clothPanel);
  }

  // region Overridden methods

  @Override
  public final void animate(UiAnimationType type, float duration) {
    // Each SHOW selects the currently worn hat and pulses the hats image. The wardrobe target x is
    // width - (wardrobeWidth - 5), so its last 5 units hang past the right edge; e.g. 480 and 200
    // give x = 285.
    super.animate(type, duration);
    switch (type) {
      case SHOW:
        onClothSelected(new ClothColor(
          CompatUtils.getWornVersion(ClothType.HAT),
          ClothType.HAT)
        );
        wardrobe.bounceHats();
        Vector2 pos = new Vector2(getWidth() - (wardrobe.getWidth() - 5), 40);
        wardrobe.addAction(CompatUtils.moveToAction(duration, pos));
        break;
      case HIDE:
        Vector2 footerPos = footerPosition();
        wardrobe.addAction(CompatUtils.moveToAction(duration, footerPos));
        break;
    }
  }

  @Override
  public final void onClothSelected(ClothColor clothColor) {
    // CompatUtils.restore runs before any new preview is shown.
    CompatUtils.restore();
    // An item that differs from the current selection, or the first pick, becomes the selection
    // itself, so later changes mutate the caller's ClothColor. Repeating an equal item steps the
    // version through 0, 1, ..., 5, then wraps to -1 at 6, with a new random colour at each step.
    if (selectedCloth == null || !selectedCloth.equals(clothColor)) {
      // New selection
      selectedCloth = clothColor;
      // Select version 0 by default
      if (selectedCloth.version == -1) {
        selectedCloth.version = 0;
        selectedCloth.setColor(CompatUtils.randomColor());
      }
    } else {
      // If it's the same item selected as before, keep selecting next
      // versions. Set random color.
      selectedCloth.version += 1;
      selectedCloth.setColor(CompatUtils.randomColor());

      if (selectedCloth.version >= 6) {
        // Reset to showing the already owned cloth version
        selectedCloth.version = -1;
      }
    }
    CompatUtils.showCloth(
      selectedCloth.clothType,
      selectedCloth.getColor(),
      selectedCloth.version
    );
    // Requirements follow the version just chosen, so the status table and panel reflect the
    // previewed version rather than the worn one.
    summary.setRequirements(ShopPricing.clothRequirements(selectedCloth));
    clothPanel.setCloth(selectedCloth);
  }

  @Override
  public final void onBuy() {
    // Version -1 is the owned version, so there is nothing to buy. Funds aren't checked here; the
    // panel enables its buy button only when requirements are met.
    if (selectedCloth == null || selectedCloth.version == -1) {
      return;
    }
    int price = ShopPricing.clothPrice(selectedCloth.clothType, selectedCloth.version);
    CoinsManager.spendCoins(price);
    CompatUtils.wearCloth(selectedCloth.clothType, selectedCloth.getColor(), selectedCloth.version);
    CompatUtils.addOwnedCloth(selectedCloth.clothType, selectedCloth.version);
    // Refreshing after the purchase rebuilds the panel and coin display from the updated coins and
    // owned clothes.
    clothPanel.setCloth(selectedCloth);
    summary.layoutCoins();
  }

  // endregion

  // region ColorPickListeners

  @Override
  public final void onHueChanged(float percent) {
    // Hue changes also retint the slider track through the panel; both handlers ignore input
    // before any cloth is selected.
    if (selectedCloth != null) {
      selectedCloth.setHue(percent);
      CompatUtils.applyClothColor(selectedCloth);
      clothPanel.applyColor(selectedCloth.getColor());
    }
  }

  @Override
  public final void onSaturationChanged(float percent) {
    if (selectedCloth != null) {
      selectedCloth.setSaturation(percent);
      CompatUtils.applyClothColor(selectedCloth);
    }
  }

  // endregion

  private Vector2 footerPosition() {
    // x equals the screen width, so the wardrobe's left edge sits on the right edge and it is
    // fully off-screen. y matches the shown y of 40, so it moves only horizontally.
    return new Vector2(getWidth(), 40);
  }

}
