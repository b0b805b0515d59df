/*
 * Toggles the fridge view on each debounced tap, and treats the view as open when it has a parent.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dalbelia.kimmo.decor.DebouncedClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

/** Listens to clicks on the fridge. */
final class FridgeClickListener extends DebouncedClickListener {

    private Fridge fridge;

    FridgeClickListener(Fridge fridge) {
        this.fridge = fridge;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Cancelling keeps this tap from going on to other listeners.
        event.cancel();
        SoundManager.playPopClick();
        fridge.dismissHint();

        if (!fridge.fridgeView.hasParent()) {
            fridge.showFridge();
        } else {
            fridge.hideFridge();
        }

        // Reset any leftover scale.
        if (fridge.getScaleX() != 1) {
            fridge.setScale(1f);
        }
    }
}
