package com.dalbelia.kimmo.minigame.flight.enemy;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class EnemyDeathListener implements TweenCallback {
	private EnemyBase enemy;
	
	EnemyDeathListener(EnemyBase enemy) {
		this.enemy = enemy;
	}

	@Override
	public void onEvent(int code, BaseTween<?> source) {
		// Only code COMPLETE reaches the owner. Because enemy is typed EnemyBase, the EnemyBase overload
		// is the one called.
		switch (code) {
			case COMPLETE:
				enemy.handler.onEnemyGone(enemy);
				break;
			default:
				break;
		}
	}
	
}
