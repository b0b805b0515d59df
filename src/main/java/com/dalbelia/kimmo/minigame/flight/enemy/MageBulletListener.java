package com.dalbelia.kimmo.minigame.flight.enemy;

import a.a.m;

final class MageBulletListener implements m {
	private MageBullet bullet;
	
	MageBulletListener(MageBullet bullet) {
		this.bullet = bullet;
	}
	
	@Override
	public void m(int code) {
		switch (code) {
			case 8:
				// Only code 8 hands the bullet back to its owner.
				bullet.handler.onBulletFinished(bullet);
				break;
			default:
				break;
		}
	}
}
