/*
 * Relays PunchingBag callbacks. A punch start on an unfinished training adds one tick and finishes
 * it, and a punch touch calls PunchingBagTraining.abort.
 */
package com.dalbelia.kimmo.ui.fitness.training;

final class PunchingBagTrainingListener implements com.dalbelia.kimmo.decor.gym.PunchingBagListener {

	private PunchingBagTraining owner;
	
	PunchingBagTrainingListener(PunchingBagTraining owner) {this.owner = owner;}

	@Override
	public final void onPunchStart() {
		if (owner.completed)
			return;
		
		++owner.ticks;
		owner.setTicks(owner.ticks);
		owner.finishTraining();
	}
	
	@Override
	public final void onPunchTouch() {
		owner.abort();
	}
}
