package com.dalbelia.kimmo.minigame.flight.enemy;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class MageBulletListener implements TweenCallback {
	private MageBullet bullet;
	
	MageBulletListener(MageBullet bullet) {
		this.bullet = bullet;
	}
	
	@Override
	public void onEvent(int code, BaseTween<?> source) {
		switch (code) {
			case COMPLETE:
				// Only code COMPLETE hands the bullet back to its owner.
				bullet.handler.onBulletFinished(bullet);
				break;
			default:
				break;
		}
	}
}
