/*
 * Bottom panel for the selected mini game: a separator, a play button that reports clicks to the
 * PlayListener, and a stats table. setMiniGame sets the translated title and refreshes the stats.
 */
package com.dalbelia.kimmo.ui.minigames;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.minigame.menu.MiniGameButton;
import com.dalbelia.kimmo.ui.BottomPanel;

/**
 * Shows the details of the selected mini game, play button and best score info
 */
public final class MiniGameDetailPanel extends BottomPanel
{
	private ImageButton playButton;
	private MiniGameStatsTable statsTable;

	public MiniGameDetailPanel(PlayListener listener)
	{
		super();

		// The separator is centred vertically and shifted 100 right of the panel centre.
		separatorImage.setPosition((getWidth() / 2) - separatorImage.getWidth() / 2 + 100, getHeight() / 2 - separatorImage.getHeight() / 2);

		playButton = new ImageButton(CompatUtils.createButtonStyle("btn_play"));
		// x is the width minus half the button width, so the button's centre lies on the panel's
		// right edge.
		playButton.setPosition(getWidth() - playButton.getWidth() / 2, getHeight() / 2 - playButton.getHeight() / 2);
		playButton.addListener(new PlayClickListener(this, listener));

		statsTable = new MiniGameStatsTable();
		statsTable.setPosition(separatorImage.getX() + 20, getHeight() / 2 - statsTable.getHeight() / 2);

		addActor(separatorImage);
		addActor(playButton);
		addActor(statsTable);
	}

	/**
	 * game must be non-null, since its gameType is read.
	 */
	protected final void setMiniGame(MiniGameButton game)
	{
		setTitle(I18nManager.translate(game.gameType.name().toLowerCase()));
		statsTable.setGame(game.gameType);
	}
}
