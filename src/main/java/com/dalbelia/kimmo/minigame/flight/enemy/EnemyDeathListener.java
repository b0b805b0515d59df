package com.dalbelia.kimmo.minigame.flight.enemy;

import a.a.m;

final class EnemyDeathListener implements m {
	private EnemyBase enemy;
	
	EnemyDeathListener(EnemyBase enemy) {
		this.enemy = enemy;
	}

	@Override
	public void m(int code) {
		// Only code 8 reaches the owner. Because enemy is typed EnemyBase, the EnemyBase overload
		// is the one called.
		switch (code) {
			case 8:
				enemy.handler.onEnemyGone(enemy);
				break;
			default:
				break;
		}
	}
	
}
