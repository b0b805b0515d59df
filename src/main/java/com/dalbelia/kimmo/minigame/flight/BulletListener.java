package com.dalbelia.kimmo.minigame.flight;

import a.a.m;

final class BulletListener implements m {
	private Bullet bullet;
	
	BulletListener(Bullet bullet) {
		this.bullet = bullet;
	}
	
	@Override
	public void m(int code) {
		// Only code 8 leads to explode(). Every other code is ignored.
		switch (code) {
			case 8:
				bullet.explode();
				break;
			default:
				break;
		}
	}
}
