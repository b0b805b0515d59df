/*
 * Plays the button click, then opens the shop on tab 1. No debounce is used here, unlike the
 * furniture taps.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;

/** Listens to clicks on the kitchen's shop bag. */
final class ShopBagButtonListener extends ClickListener {

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.playButtonClick();
        GuiManager.openShopTab(1);
    }
}
