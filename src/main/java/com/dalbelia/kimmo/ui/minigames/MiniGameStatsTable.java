/*
 * Two-column table of last score, top score and games played for one mini game type. setGame
 * clears the table, reads the saved state for that type, writes its numbers into the value labels
 * and lays the same six labels out again.
 */
package com.dalbelia.kimmo.ui.minigames;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.proguard.minigames.State;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.widget.LayoutTable;

/**
 * Shows a list of statistics of played matches in a certain type of mini game
 */
public final class MiniGameStatsTable extends LayoutTable
{
	/**
	 * Caption labels get translated, upper-cased text once; value labels stay empty until setGame.
	 */
	private Label
			lastScoreLabel = new Label((I18nManager.translate("last_scores") + ": ").toUpperCase(), CompatUtils.createSmallLabelStyle(Color.WHITE)),
			lastScoreValue = new Label("", CompatUtils.createSmallLabelStyle(Color.WHITE)),
			topScoreLabel =  new Label((I18nManager.translate("top_scores") + ": ").toUpperCase(), CompatUtils.createSmallLabelStyle(Color.WHITE)),
			topScoreValue = new Label("", CompatUtils.createSmallLabelStyle(Color.WHITE)),
			gamesPlayedLabel =  new Label((I18nManager.translate("games_played") + ": ").toUpperCase(), CompatUtils.createSmallLabelStyle(Color.WHITE)),
			gamesPlayedValue =  new Label("", CompatUtils.createSmallLabelStyle(Color.WHITE));

	public MiniGameStatsTable()
	{
		build();
	}

	public final void setGame(MiniGameType gameType)
	{
		// Clearing first keeps build from appending a second set of cells.
		clear();

		State state = ProfileManager.getMiniGamesStates().get(BaseScreen.stateKey(gameType));

		// With no saved state for the game, all three values show 0.
		lastScoreValue.setText("" + (state == null ? 0 : state.lastScore));
		topScoreValue.setText("" + (state == null ? 0 : state.topScore));
		gamesPlayedValue.setText("" + (state == null ? 0 : state.gamesPlayed));

		// Values are packed to their new text before build packs the table.
		lastScoreValue.pack();
		topScoreValue.pack();
		gamesPlayedValue.pack();

		build();
	}

	private void build()
	{
		// Each caption sits in the left column with its value to its right; row() ends the first
		// two rows.
		add(lastScoreLabel).left();
		add(lastScoreValue).left().row();
		add(topScoreLabel).left();
		add(topScoreValue).left().row();
		add(gamesPlayedLabel).left();
		add(gamesPlayedValue).left();

		pack();
	}
}
