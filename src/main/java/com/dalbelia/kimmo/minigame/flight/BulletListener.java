package com.dalbelia.kimmo.minigame.flight;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class BulletListener implements TweenCallback {
	private Bullet bullet;
	
	BulletListener(Bullet bullet) {
		this.bullet = bullet;
	}
	
	@Override
	public void onEvent(int code, BaseTween<?> source) {
		// Only code COMPLETE leads to explode(). Every other code is ignored.
		switch (code) {
			case COMPLETE:
				bullet.explode();
				break;
			default:
				break;
		}
	}
}
