/*
 * Pool whose new bullets all report back to the one Mage that owns it.
 */
package com.dalbelia.kimmo.minigame.flight.enemy;

import com.badlogic.gdx.utils.Pool;

final class MageBulletPool extends Pool<MageBullet> {
	private Mage mage;
	
	MageBulletPool(Mage mage) {
		this.mage = mage;
	}
	
	@Override
	protected MageBullet newObject() {
		return new MageBullet(mage);
	}
}
