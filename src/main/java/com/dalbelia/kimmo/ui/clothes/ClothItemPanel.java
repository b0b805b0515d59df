/*
 * Bottom panel for one cloth item: a title, its requirements, a name label set from the colour's
 * first HSV component, a colour slider set from the second, and a buy button. setCloth rebuilds
 * the panel for a given ClothColor: it resets, sets the title and requirements, adds the two
 * widgets back and enables buying when the requirements are met. Changes on the label and slider
 * go to the listeners passed in, and a buy click goes to the WardrobeCallback.
 */
package com.dalbelia.kimmo.ui.clothes;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.ui.BottomBarBase;
import com.dalbelia.kimmo.ui.cloth.color.ClothColor;
import com.dalbelia.kimmo.widget.ColorPickListener;
import com.dalbelia.kimmo.widget.ColorSlider;
import com.dalbelia.kimmo.widget.LockableButton;
import com.dalbelia.kimmo.widget.NameLabel;
import com.dalbelia.kimmo.widget.SaturationListener;

public final class ClothItemPanel extends BottomBarBase {

  private NameLabel nameLabel;
  private ColorSlider colorSlider;
  private WardrobeCallback callback;

  public ClothItemPanel(
    WardrobeCallback callback,
    ColorPickListener colorPickListener,
    SaturationListener saturationListener
  ) {
    this.callback = callback;
    nameLabel = new NameLabel(colorPickListener);
    colorSlider = new ColorSlider(saturationListener);
    // The label is centred at three quarters of the panel width, 20 below the top; e.g. width 480
    // and label 100 give x = 240 + (120 - 50) = 310, so its centre is at 360. The label and slider
    // are added to the panel only in setCloth.
    nameLabel.setPosition(getWidth() / 2
      + (getWidth() / 4 - nameLabel.getWidth() / 2), getHeight() - 20 - nameLabel.getHeight());
    // The slider shares the label's x and sits 20 below it.
    colorSlider.setPosition(nameLabel.getX(), nameLabel.getY() - colorSlider.getHeight() - 20);
  }

  // region Overridden methods

  @Override
  public final void onButtonClicked(LockableButton button) {
    callback.onBuy();
  }

  // endregion

  @Override
  public final void reset() {
    // titleLabel and requirementsTable belong to BottomBarBase; the requirements table may not
    // exist yet, hence the null check.
    titleLabel.remove();
    nameLabel.remove();
    colorSlider.remove();
    if (requirementsTable != null) {
      requirementsTable.remove();
    }
    setBuyDisabled(true);
  }

  public final void setCloth(ClothColor clothColor) {
    reset();

    // Version -1 uses a per-type key, e.g. HAT gives "hat_-1". Other versions join two
    // translations, e.g. version 2 of HAT gives translate("clothes2") + " " + translate("hat").
    if (clothColor.version == -1) {
      setTitle(I18nManager.translate(clothColor.clothType.name().toLowerCase() + "_" + clothColor.version));
    } else {
      com.badlogic.gdx.utils.StringBuilder sb = new com.badlogic.gdx.utils.StringBuilder();
      sb.append(I18nManager.translate("clothes" + clothColor.version));
      sb.append(" ");
      sb.append(I18nManager.translate(clothColor.clothType.name().toLowerCase()));
      setTitle(sb.toString());
    }
    Array<Requirement> reqs = ShopPricing.clothRequirements(clothColor);
    setRequirements(reqs);

    nameLabel.setFraction(CompatUtils.toHsv(clothColor.getColor())[0]);
    colorSlider.setFraction(CompatUtils.toHsv(clothColor.getColor())[1]);

    // reset has just detached the label, so both widgets are added back here; the check looks at
    // the label alone.
    if (!hasChild(nameLabel)) {
      addActor(nameLabel);
      addActor(colorSlider);
    }

    // Buying is enabled exactly when ShopPricing reports every requirement met.
    boolean clothLocked = !ShopPricing.areRequirementsMet(reqs);
    if (clothLocked) {
      setBuyDisabled(true);
    } else {
      setBuyDisabled(false);
    }
    applyColor(clothColor.getColor());
  }

  /**
   * Package-private so ClothesScreen can retint the slider track when the hue changes.
   */
  final void applyColor(Color color) {
    colorSlider.setTrackColor(color);
  }
}
