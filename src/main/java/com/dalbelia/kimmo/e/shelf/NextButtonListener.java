/*
 * Moves the fridge selection forward by one on touch, wrapping from the last index to 0, then
 * shows the new selection.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

/** Listens to clicks on the next button in the fridge. */
final class NextButtonListener extends ClickListener {
		
	private FridgeView fridgeView;
	
	NextButtonListener(FridgeView fridgeView) {
		this.fridgeView = fridgeView;
	}
	
	@Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		SoundManager.playButtonClick();
		// Wrap to beginning.
        if (fridgeView.selectedIndex >= fridgeView.items.size - 1) {
        	fridgeView.selectedIndex = 0;
        } else {
        	fridgeView.selectedIndex++;
        }
        fridgeView.selectCurrent();
        // Stopping the event keeps the touch from reaching listeners on parent actors such as the
        // fridge's tap listener.
        event.stop();
        return true;
    }
}
