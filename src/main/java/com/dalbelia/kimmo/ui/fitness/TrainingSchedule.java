/*
 * Stacks a translated, left-aligned heading over a column of TrainingDayRow entries built from
 * FitnessManager's trainings.
 */
package com.dalbelia.kimmo.ui.fitness;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.fitness.FitnessManager;
import com.dalbelia.kimmo.manager.I18nManager;

/** Table of today's three trainings */
public final class TrainingSchedule extends Table {

	public TrainingSchedule() {

		Label label = new Label(I18nManager.translate("fitness_training_for_today"), CompatUtils.createMediumLabelStyle(Color.WHITE));
		
		Table table = new Table();
		// Reads indexes 0 to 2 of getTrainings(), so that array needs at least three entries. Each
		// row keeps its packed size and has 10 * 2/3 ≈ 6.7 px of space below it.
		for (int i = 0; i < 3; i++) {
			
			TrainingDayRow row = new TrainingDayRow(this, FitnessManager.getTrainings()[i]);
			table.add(row).width(row.getWidth()).height(row.getHeight()).padBottom(10 * 2f / 3);
			table.row();
		}
		
		table.pack();
		add(label).left().padBottom(20);
		row();		
		add(table);
		pack();
	}
}
