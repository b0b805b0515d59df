/*
 * Click handler that asks GuiManager to switch the GUI to the STANDARD UI type on each click; it
 * keeps no state of its own.
 */
package com.dalbelia.kimmo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

/**
 * Switches the GUI to the standard UI when clicked
 */
final class StandardButtonListener extends ClickListener {

  StandardButtonListener(BottomPanel bottomPanel) {}

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    GuiManager.setGui(UiType.STANDARD);
  }
}
