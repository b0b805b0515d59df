/*
 * Receives string event messages and a stop signal; PunchingBagTraining reacts to hit_start and
 * hit_stop.
 */
package com.dalbelia.kimmo.ui.fitness.training;

public interface TrainingCallback {
	public abstract void onEvent(String message);
	public abstract void onStop();
}
