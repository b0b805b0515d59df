/*
 * Lays out a mood face followed by food, energy and fun gauges in one top-aligned row, and opens
 * the summary screen when any part of the panel is clicked.
 */
package com.dalbelia.kimmo.petsummary;

import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class PetStatusPanel extends LayoutTable {

	//components
	private PetMoodPanel moodPanel;
	private PetStatGauge foodGauge;
	private PetStatGauge funGauge;
	private PetStatGauge energyGauge;

	public PetStatusPanel() {
		//create components
		moodPanel = new PetMoodPanel();
		foodGauge = new PetStatGauge(PetStateType.FOOD);
		energyGauge = new PetStatGauge(PetStateType.ENERGY);
		funGauge = new PetStatGauge(PetStateType.FUN);
		//add components in order
		add(moodPanel).top().width(moodPanel.getWidth()).height(moodPanel.getHeight());
		// Gauge cells are square, using each gauge's width for both sides.
		add(foodGauge).top().size(foodGauge.getWidth());
		add(energyGauge).top().size(energyGauge.getWidth());
		add(funGauge).top().size(funGauge.getWidth());

		//resize
		pack();
		//add listeners
		addListener(new OpenSummaryListener());
	}

	//refresh gauges
	protected final void refreshGauges() {
		// Updates the mood face from the lowest stat and recomputes each gauge ring at once,
		// without waiting for the next act.
		moodPanel.refreshMood();
		foodGauge.refreshGauge();
		funGauge.refreshGauge();
		energyGauge.refreshGauge();
	}

	public final void setLevel(int level) {
		moodPanel.setLevel(level);
	}
}
