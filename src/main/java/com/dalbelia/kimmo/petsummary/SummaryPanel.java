/*
 * Builds the top summary strip: the status panel at the top left, the coin display at the top
 * right, and a centered progress badge that appears only after showBadge. A transparent table laid
 * over the coin display turns clicks there into opening the summary screen.
 */
package com.dalbelia.kimmo.petsummary;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.widget.ProgressBar;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class SummaryPanel extends LayoutTable {

	//container
	private PetStatusPanel statusPanel;
	private ProgressBar badge;
	protected CoinDisplay coinDisplay;

	public SummaryPanel() {
		// The strip itself never takes a hit, only its children do.
		setTouchable(Touchable.childrenOnly);
		//create and resize
		statusPanel = new PetStatusPanel();
		badge = new ProgressBar();
		coinDisplay = new CoinDisplay();

		Table table = new Table();
		table.setSize(coinDisplay.getWidth(), coinDisplay.getHeight());
		table.setTouchable(Touchable.enabled);
		table.addListener(new OpenSummaryFromPanelListener());

		setSize(KimmoGame.totalWidth, statusPanel.getHeight() + 10f);

		//position
		statusPanel.setPosition(10f, getHeight() - statusPanel.getHeight() - 10f);
		badge.setPosition((getWidth() / 2f) - (badge.getWidth() / 2f), getHeight()
				- badge.getHeight() - 10f);
		coinDisplay
				.setPosition(getWidth() - coinDisplay.getWidth() - 10f, getHeight()
						- coinDisplay.getHeight() - 12f);
		table.setPosition(coinDisplay.getX(), coinDisplay.getY());

		//add
		addActor(statusPanel);
		addActor(coinDisplay);
		// Added after the coin display so it sits on top and gets the clicks that the coin
		// display's untouchable icon and label let through.
		addActor(table);
	}

	public final void refreshStatus() {
		statusPanel.refreshGauges();
	}

	public final void setLevel(int level) {
		statusPanel.setLevel(level);
	}

	public final void showBadge() {
		addActor(badge);
		badge.toFront();
	}

	public final void hideBadge() {
		badge.remove();
	}

	public final void setBadgeValue(int percent) {
		badge.setValue(percent);
	}
}
