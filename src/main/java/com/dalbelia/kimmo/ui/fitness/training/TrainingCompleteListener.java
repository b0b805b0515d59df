/*
 * Runs when the round's target timer ends: removes the target image, then aborts unless the
 * correct button was already hit.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.dalbelia.kimmo.widget.CountdownListener;

final class TrainingCompleteListener implements CountdownListener {
	
	private BarbellsTraining owner;
	TrainingCompleteListener(BarbellsTraining owner) {this.owner = owner;}
	
	@Override
	public final void complete() {
		owner.targetImage.remove();
		if (!owner.roundDone)
			owner.abort();
	}
}
