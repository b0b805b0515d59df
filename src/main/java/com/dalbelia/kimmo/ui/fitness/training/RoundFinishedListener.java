/*
 * When the barbells countdown animation ends, removes the countdown from the window and starts the
 * round that shows the button to match.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.dalbelia.kimmo.widget.AnimatedImage;
import com.dalbelia.kimmo.widget.AnimatedImageListener;

class RoundFinishedListener implements AnimatedImageListener {

	private BarbellsTraining owner;
	RoundFinishedListener(BarbellsTraining owner) {this.owner = owner;}
	
	@Override
	public final void onAnimationFinished(AnimatedImage countdown) {
		owner.removeActor(owner.countdown);
		owner.startRound();
	}
}
