/*
 * Places the day's training schedule above the inherited separator image and the per-type training
 * stats below it.
 */
package com.dalbelia.kimmo.ui.fitness;

import com.dalbelia.kimmo.ui.BigPanelScreen;

public final class FitnessContent extends BigPanelScreen {

	private TrainingSchedule schedule;
	private TrainingList trainingList;
	
	public FitnessContent() {

		schedule = new TrainingSchedule();
		schedule.setPosition(getWidth() / 2 - schedule.getWidth() / 2, separatorImage.getY() + 60);
		addActor(schedule);
		
		trainingList = new TrainingList();
		// Centers the list in the band below the separator: with the separator at y 200 and a list
		// 100 high, y is 50.
		trainingList.setPosition(getWidth() / 2 - trainingList.getWidth() / 2,
				separatorImage.getY() / 2 - trainingList.getHeight() / 2);
		addActor(trainingList);
	}
}
