/*
 * Toggles the potion shelf on each debounced click, after a pop sound and dismissing the shelf's
 * hint.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dalbelia.kimmo.decor.DebouncedClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

/** Listens to clicks on the potion shelf. */
final class PotionShelfClickListener extends DebouncedClickListener {

    private PotionShelf shelf;

    PotionShelfClickListener(PotionShelf shelf) {
        this.shelf = shelf;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Cancelling stops the event from propagating, so no other listener also handles this tap.
        event.cancel();
        SoundManager.playPopClick();
        shelf.dismissHint();

        // Each click toggles the shelf's ingredients.
        if (shelf.items == null) {
            // open fills items, so the next click finds it non-null and closes the shelf.
            shelf.open();
        } else {
            shelf.close();
        }
    }
}
