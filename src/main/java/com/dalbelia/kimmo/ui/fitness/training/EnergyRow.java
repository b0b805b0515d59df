/*
 * Shows the pet's energy as a progress bar with an icon and a percentage label drawn over it. The
 * bar is the only layout cell; the icon and label are free actors placed by hand. refresh re-reads
 * the stat and re-places the label for its new width.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.widget.EffectImage;
import com.dalbelia.kimmo.widget.ProgressBar;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.manager.IntModeEnum;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetStateType;

final class EnergyRow extends Table {

	private EffectImage energyIcon = new EffectImage(TextureManager.findUiRegion("stats_energy"), IntModeEnum.SECOND);
	private ProgressBar energyBar = new ProgressBar();
	private Label energyLabel;
	
	public EnergyRow(StatsBar container) {
		energyBar.setValue(PetController.getStat(PetStateType.ENERGY));
		energyLabel = new Label(PetController.getStat(PetStateType.ENERGY) + "%", CompatUtils.createMediumLabelStyle(Color.WHITE));
		
		add(energyBar);
		pack();
		
		energyIcon.setPosition(
				4, getHeight() / 2 - energyIcon.getHeight() / 2 - 1);
		// The label's x is the icon's right edge, plus half of (bar width − icon width), minus 2/3
		// of the label width. With icon x 4, icon width 30, bar 200 and label 45, that is 4 + 30 +
		// 85 − 30 = 89.
		energyLabel.setPosition(
				energyIcon.getX() + energyIcon.getWidth() + (energyBar.getWidth() - energyIcon.getWidth()) / 2 - (energyLabel.getWidth() * 2 / 3),
				getHeight() / 2 - energyLabel.getHeight() / 2);
		
		addActor(energyIcon);
		addActor(energyLabel);
	}
	
	public final void refresh() {
		energyBar.setValue(PetController.getStat(PetStateType.ENERGY));
		energyLabel.setText(PetController.getStat(PetStateType.ENERGY) + "%");
		// Packed before it is repositioned, so the width used in the formula matches the new text.
		energyLabel.pack();
		energyLabel.setPosition(
				energyIcon.getX() + energyIcon.getWidth() + (energyBar.getWidth() - energyIcon.getWidth()) / 2 - (energyLabel.getWidth() * 2 / 3),
				getHeight() / 2 - energyLabel.getHeight() / 2);
		
		energyIcon.reset();
	}
}
