/*
 * Handles taps on the v3 button. During an open round, a match with btn_v3 completes the round
 * with one more tick, the variant-3 pet animation and sounds, and a call to finishTraining. A
 * mismatch aborts.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.pet2.PetAnimator;

final class ButtonThreeListener extends ClickListener {

	private BarbellsTraining owner;
	
	ButtonThreeListener(BarbellsTraining owner) {this.owner = owner;}
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (!owner.completed && owner.awaitingInput) {
			// Reset before the comparison, so one tap per round is judged at most.
			owner.awaitingInput = false;
			if ("btn_v3".equals(owner.expectedKey)) {
				SoundManager.playPopClick();
				owner.roundDone = true;
				++owner.ticks;
				
				PetAnimator.playBarbellsVariant(3);
				SoundManager.playBarbellsDropped();
				
				owner.setTicks(owner.ticks);
				owner.finishTraining();
			} else {
				owner.abort();
			}
		}
		return super.touchDown(event, x, y, pointer, button);
	}
}
