/*
 * Plays the training whistle when run; BarbellsTraining.init schedules it 2 seconds after the
 * countdown appears.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.dalbelia.kimmo.manager.SoundManager;

final class ExerciseStartRunnable implements Runnable {

	ExerciseStartRunnable(BarbellsTraining owner) {
	}
	
	@Override
	public void run() {
		SoundManager.playTrainingWhistle();
	}
}
