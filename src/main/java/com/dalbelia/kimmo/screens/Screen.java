/*
 * Base for the game's screens: each clears to black, renders its own stage, and joins the shared
 * input multiplexer only between show and hide.
 */
package com.dalbelia.kimmo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dalbelia.kimmo.KimmoGame;

/**
 * A screen with its own stage; while shown, the stage and then the screen's keys take input.
 */
public abstract class Screen extends InputAdapter implements com.badlogic.gdx.Screen {
	protected Stage stage = new Stage(KimmoGame.viewport);

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Caps the step at 1/30 s, so after a 0.2 s stall the stage's actions advance by only
		// about 0.033 s.
		stage.act(Math.min(delta, 1 / 30f));
		stage.draw();
	}

	@Override
	public void show() {
		KimmoGame.inputMultiplexer.addProcessor(stage);
		KimmoGame.inputMultiplexer.addProcessor(this);
	}

	@Override
	public void hide() {
		// Both processors must be removed, or a hidden screen's stage would keep receiving input.
		KimmoGame.inputMultiplexer.removeProcessor(stage);
		KimmoGame.inputMultiplexer.removeProcessor(this);
	}

	@Override
	public void resize(int width, int height) {
		// The viewport is shared by every screen, so a resize here updates it for all of them.
		KimmoGame.viewport.update(width, height);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
