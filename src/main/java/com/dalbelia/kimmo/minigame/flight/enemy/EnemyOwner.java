/*
 * Receives enemies leaving play and mage bullets that need adding.
 */
package com.dalbelia.kimmo.minigame.flight.enemy;

public interface EnemyOwner {
	void onEnemyGone(HelmetBat bat);
	void onEnemyGone(EnemyBase enemy);
	void onBulletFired(MageBullet bullet);
}
