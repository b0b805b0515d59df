package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

import com.badlogic.gdx.utils.Pool;

/**
 * Builds enemies wired to the controller, so every pooled enemy reports its touches there.
 */
final class EnemyPool extends Pool<EnemySprite> {

	EnemyPool(CatchController owner) {
		this.owner = owner;
	}

	private CatchController owner;

	/**
	 * Creates a new instance of the object. This method must be overridden if {@link
	 * Pool#obtain()} is used or should be overridden to allocate objects in an
	 * alternate way.
	 */
	@Override protected EnemySprite newObject() {
		return new EnemySprite(owner);
	}

}
