/*
 * Opens the alchemy screen when the cauldron is tapped, after playing a click sound and dismissing
 * the cauldron's hint. Repeated taps are debounced by DebouncedClickListener.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dalbelia.kimmo.decor.DebouncedClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

/** Listens to clicks on the cauldron, bringing up the alchemy screen. */
final class CauldronClickListener extends DebouncedClickListener {

    private Cauldron cauldron;

    CauldronClickListener(Cauldron cauldron) {
        this.cauldron = cauldron;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.playPopClick();
        // The hint is dismissed before the screen changes.
        cauldron.dismissHint();
        GuiManager.setGui(UiType.ALCHEMY);
    }
}
