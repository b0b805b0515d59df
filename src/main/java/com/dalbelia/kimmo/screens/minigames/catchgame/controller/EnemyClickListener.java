/*
 * Forwards a touch-down on an enemy sprite to the target listener. The controller ends the game
 * when it gets one.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class EnemyClickListener extends ClickListener {

	private EnemySprite sprite;
	private CatchTargetListener targetListener;

	EnemyClickListener(EnemySprite sprite, CatchTargetListener targetListener) {
		this.sprite = sprite;
		this.targetListener = targetListener;
	}

	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		targetListener.onTargetClicked(sprite);
		// Returning true claims the touch, so scene2d sends this pointer's later touch events to
		// this listener.
		return true;
	}

}
