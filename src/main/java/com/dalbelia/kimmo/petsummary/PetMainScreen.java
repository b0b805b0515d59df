/*
 * Builds the main pet screen from the summary panel, which becomes the main table, and the
 * customize button, which becomes the side actor.
 */
package com.dalbelia.kimmo.petsummary;

import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.screens.UiListener;
import com.dalbelia.kimmo.ui.ArrowScreen;

public final class PetMainScreen extends ArrowScreen {

	//container
	public SummaryPanel summary;
	private CustomizeButtonTable customizeButton;

	public PetMainScreen(UiListener screenListener) {
		super(UiType.STANDARD, screenListener);
		//create and refresh
		summary = new SummaryPanel();
		summary.refreshStatus();
		customizeButton = new CustomizeButtonTable();
		//add
		addActor(summary);
		addActor(customizeButton);

		setMainTable(summary);
		setSideActor(customizeButton, new Vector2(10f, 0f));
	}

	public final void update() {
		// Gauges rebuild themselves each frame in act, so only the coin count needs an explicit
		// refresh here.
		summary.coinDisplay.update();
	}
}
