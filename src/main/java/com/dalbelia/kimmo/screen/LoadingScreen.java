/*
 * Shows the loading image over the whole stage. The texture must already be in the game's asset
 * manager, since get throws for an asset that is not loaded.
 */
package com.dalbelia.kimmo.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.screens.Screen;

public final class LoadingScreen extends Screen {
	public LoadingScreen(KimmoGame game) {
		Image image = new Image(game.assetManager.get("images/loading_screen.png", Texture.class));
		image.setFillParent(true);
		stage.addActor(image);
	}
}
