/*
 * Catch mini game screen: it starts a music theme, puts an atlas background on the backdrop panel,
 * and then creates a CatchController. The controller adds its lanes and timer bar to this screen's
 * panels and reports scores, coins and the game's end back to it.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.screens.minigames.catchgame.controller.CatchController;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class CatchMiniGame extends BaseScreen {

	private Image backgroundImage;
	private CatchController controller;

	public CatchMiniGame(KimmoGame game) {
		super(game, MiniGameType.CATCH, true);

		MusicManager.playTheme1();

		backgroundImage = new Image(AtlasManager.findRegion("background"));
		backdrop.addActor(backgroundImage);

		controller = new CatchController(this);
	}

	/**
	 * Resets the base screen first, then the controller's lanes, fox counter and timer.
	 */
	@Override public void restart() {
		super.restart();
		controller.restart();
	}

}
