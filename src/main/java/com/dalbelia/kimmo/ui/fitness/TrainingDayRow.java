/*
 * Builds one line of the day's schedule from a TrainingProgress. From left to right it shows the
 * training icon, the repetition count, a reward icon with its amount, and a done or not-done mark.
 * All values are read once, when the row is built.
 */
package com.dalbelia.kimmo.ui.fitness;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalbelia.kimmo.widget.LayoutTable;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.fitness.TrainingProgress;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.TrainingRewardType;

final class TrainingDayRow extends LayoutTable {

	private Image icon;
	private Label countLabel;
	private Label rewardLabel;
	private Image rewardIcon;
	private Image statusIcon;
	
	public TrainingDayRow(TrainingSchedule container, TrainingProgress progress) {
		icon = new Image(TextureManager.findUiRegion("icon_fitness_" + progress.getTrainingType().toString().toLowerCase()));
		countLabel = new Label(progress.getRepetitions() + "", CompatUtils.createMediumLabelStyle(Color.WHITE));
		// A LEVEL_UP reward reads +1. Any other reward type shows the coin value of
		// CoinsReward.FITNESS_LEVEL_UP, and the next statement pairs it with the coins icon
		// instead of the fitness icon.
		rewardLabel = new Label("+" + (progress.getRewardType() == TrainingRewardType.LEVEL_UP ? "1" : CoinsReward.FITNESS_LEVEL_UP.getValue() + ""), CompatUtils.createMediumLabelStyle(Color.WHITE));
		rewardIcon = (progress.getRewardType() == TrainingRewardType.LEVEL_UP 
				? new Image(TextureManager.findUiRegion("ui_icon_fitness"))
				: new Image(TextureManager.findUiRegion("ui_icon_coins")));
		// Chosen from isCompleted at construction; the row never re-reads it, so it must be
		// rebuilt to show a change.
		statusIcon = (progress.isCompleted()
				? new Image(TextureManager.findUiRegion("icon_fitness_done"))
				: new Image(TextureManager.findUiRegion("icon_fitness_not_done")));
		
		add(icon).padRight(10);
		add(countLabel).padRight(60);
		add(rewardIcon).padRight(10);
		add(rewardLabel).padRight(60);
		add(statusIcon);
		
		pack();
	}
}
