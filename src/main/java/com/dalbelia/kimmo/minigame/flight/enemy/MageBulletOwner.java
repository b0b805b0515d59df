/*
 * Gets each mage bullet back once its flight tween completes.
 */
package com.dalbelia.kimmo.minigame.flight.enemy;

public interface MageBulletOwner {
	void onBulletFinished(MageBullet bullet);
}
