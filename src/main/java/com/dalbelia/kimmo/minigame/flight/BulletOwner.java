/*
 * Told when a bullet's explosion animation has finished playing.
 */
package com.dalbelia.kimmo.minigame.flight;

public interface BulletOwner {
	void onBulletDone(Bullet bullet);
}
