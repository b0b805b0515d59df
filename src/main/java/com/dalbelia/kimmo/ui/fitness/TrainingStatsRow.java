/*
 * Shows stats for one training type: its icon, then a two-by-two grid with the translated total
 * and record labels beside the values FitnessManager reports for that type.
 */
package com.dalbelia.kimmo.ui.fitness;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.fitness.FitnessManager;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.proguard.enums.TrainingType;

final class TrainingStatsRow extends Table {

	public TrainingStatsRow(TrainingList container, TrainingType type) {

		// For TrainingType.BARBELLS, name() lowercased gives the region icon_fitness_barbells.
		Image icon = new Image(TextureManager.findUiRegion("icon_fitness_" + type.name().toLowerCase()));

		Label totalLabel = new Label(I18nManager.translate("total") + ": ", CompatUtils.createSmallLabelStyle(Color.WHITE));
		Label totalCount = new Label(FitnessManager.getTotal(type) + "", CompatUtils.createSmallLabelStyle(Color.WHITE));
		
		Label recordLabel = new Label(I18nManager.translate("record") + ": ", CompatUtils.createSmallLabelStyle(Color.WHITE));
		Label recordCount = new Label(FitnessManager.getRecord(type) + "", CompatUtils.createSmallLabelStyle(Color.WHITE));
		
		// Labels form the first column and numbers the second, so the numbers line up in one
		// column whatever the length of each translation.
		Table statistics = new Table();//stats after icon
		statistics.add(totalLabel).left().padRight(5);
		statistics.add(totalCount).left();
		statistics.row();
		statistics.add(recordLabel).left().padRight(5);
		statistics.add(recordCount).left();
		
		pack();
		
		// The icon and the grid share a single row, with the grid to the right of the icon.
		add(icon);
		add(statistics);
		pack();
	}
}
