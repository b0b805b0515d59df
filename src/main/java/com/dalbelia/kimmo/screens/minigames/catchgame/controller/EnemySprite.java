package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

/**
 * A touch on this target makes the controller call gameOver().
 */
public final class EnemySprite extends CatchSprite {

	public EnemySprite(CatchTargetListener listener) {
		super(listener, "enemy");
		this.addListener(new EnemyClickListener(this, listener));
	}

}
