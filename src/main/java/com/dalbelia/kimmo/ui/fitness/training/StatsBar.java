/*
 * Lays out a full-width bar 60 px high with scores at the left, energy centered and coins at the
 * right, each 20 px from its edge and vertically centered. As a StatsListener it sends the left
 * value to scores, the right value to coins, and refresh to the energy row.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.widget.LayoutTable;

/** Training header bar with scores, energy and coins */
public final class StatsBar extends LayoutTable implements StatsListener {
	
	private IconLabel scoresBar, coinsBar;
	private EnergyRow energyRow;
	
	public StatsBar() {

		setSize(KimmoGame.totalWidth, 60);
		
		scoresBar = new IconLabel(this, "ui_icon_scores", false);
		energyRow = new EnergyRow(this);
		coinsBar = new IconLabel(this, "ui_icon_coins", true);
		
		scoresBar.setPosition(
				20,
				getHeight() / 2 - scoresBar.getHeight() / 2);
		energyRow.setPosition(
				getWidth() / 2 - energyRow.getWidth() / 2,
				getHeight() / 2 - energyRow.getHeight() / 2);
		coinsBar.setPosition(
				getWidth() - coinsBar.getWidth() - 20,
				getHeight() / 2 - coinsBar.getHeight() / 2);
		
		addActor(scoresBar);
		addActor(energyRow);
		addActor(coinsBar);
	}

	@Override
	public final void setLeftValue(int val) {
		scoresBar.setText(val + "");
	}
	@Override
	public final void setRightValue(int val) {
		coinsBar.setText(val + "");		
	}
	
	@Override
	public final void refresh() {
		energyRow.refresh();
	}

}
