/*
 * Last step of a sprite's action sequence: it detaches the sprite, emptying its lane's slot for
 * the next spawn, then calls onFinished.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

final class SpriteRemover implements Runnable {

	SpriteRemover(CatchSprite sprite) {
		this.sprite = sprite;
	}

	private CatchSprite sprite;

	@Override public void run() {
		sprite.remove();
		sprite.onFinished();
	}

}
