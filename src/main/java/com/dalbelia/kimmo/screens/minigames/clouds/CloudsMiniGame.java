/*
 * Clouds mini game screen. It shows two translucent arrow images near the bottom corners of the
 * content panel, starts a music theme, and hands the game itself to a Level. Per-frame updates and
 * restarts are forwarded to that Level.
 */
package com.dalbelia.kimmo.screens.minigames.clouds;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.sky.Level;

public final class CloudsMiniGame extends BaseScreen {

	private Image leftArrow;
	private Image rightArrow;

	private Level level;

	public CloudsMiniGame(KimmoGame game) {
		super(game, MiniGameType.CLOUDS, false);

		leftArrow = new Image(TextureManager.findUiRegion("arrow_left"));
		// An alpha action with no duration sets 0.25 opacity on the image's next act.
		leftArrow.addAction(Actions.alpha(0.25F));
		leftArrow.setPosition(40, 20);
		contentPanel.addActor(leftArrow);

		rightArrow = new Image(TextureManager.findUiRegion("arrow_right"));
		rightArrow.addAction(Actions.alpha(0.25F));
		// Mirrors the left arrow's 40-unit margin from the right edge: a screen width of 800 and
		// an arrow width of 64 give x 696.
		rightArrow.setPosition(getWidth() - rightArrow.getWidth() - 40, 20);
		contentPanel.addActor(rightArrow);

		MusicManager.playTheme3();

		// The Level is created after the arrows and theme and is given this screen.
		level = new Level(this);
	}

	@Override public void update(float delta) {
		level.update(delta);
	}

	/**
	 * Resets the base screen before the Level.
	 */
	@Override public void restart() {
		super.restart();
		level.restart();
	}

}
