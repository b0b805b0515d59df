/*
 * Moves the fridge selection back by one on touch, wrapping from index 0 to the last index, then
 * shows the new selection.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

/** Listens to clicks on the previous button in the fridge. */
final class PrevButtonListener extends ClickListener {
	
	private FridgeView fridgeView;

	PrevButtonListener(FridgeView fridgeView) {
		this.fridgeView = fridgeView;
	}

	@Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		SoundManager.playButtonClick();
    	// Wrap to the end.
        if (fridgeView.selectedIndex == 0) {
        	fridgeView.selectedIndex = fridgeView.items.size - 1;
        } else {
        	fridgeView.selectedIndex--;
        }
        fridgeView.selectCurrent();
        // Stopping the event keeps the touch from reaching listeners on parent actors such as the
        // fridge's tap listener.
        event.stop();
        return true;
    }
}
