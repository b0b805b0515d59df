package com.dalbelia.kimmo.ui.fitness.training;

/** Updates the stats shown in the training header */
public interface StatsListener {

	/**
	 * In StatsBar the left value is the score and the right value the coins.
	 */
	void setLeftValue(int val);
	void setRightValue(int val);
	void refresh();
}
