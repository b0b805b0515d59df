/*
 * Forwards a touch-down on a fox to the target listener, then switches the fox to its hit
 * drawable.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FoxClickListener extends ClickListener {

	private FoxSprite sprite;
	private CatchTargetListener targetListener;

	FoxClickListener(FoxSprite sprite, CatchTargetListener targetListener) {
		this.sprite = sprite;
		this.targetListener = targetListener;
	}

	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		targetListener.onTargetClicked(sprite);
		// The hit image stays until the sprite's sequence finishes and FoxSprite.onFinished puts
		// back the default drawable.
		sprite.setDrawable(sprite.hitDrawable);
		return true;
	}

}
