/*
 * Shared base for pooled Spine-animated enemies with hit points and a scaled health bar.
 * updateState takes one hit. A subclass with a helmet loses the helmet first. Otherwise, when hp
 * falls to zero, the enemy is marked dead and tweened toward 80 units left and y -30, and on
 * completion EnemyDeathListener tells the EnemyOwner. setHp must run before the first hit so that
 * maxHp is not zero in the health bar percentage.
 */
package com.dalbelia.kimmo.minigame.flight.enemy;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.widget.ProgressBar;
import com.dalbelia.kimmo.widget.SpineWidget;

public abstract class EnemyBase extends SpineWidget implements Pool.Poolable {
	protected EnemyOwner handler;
	
	private int hp;
	private int maxHp;
	private boolean dead;
	
	private ProgressBar healthBar;
	
	/**
	 * Public position scratch values that subclasses write in act.
	 */
	public float x;
	public float y;
	
	protected abstract boolean hasHelmet();
	protected abstract void dropHelmet();
	
	public EnemyBase(EnemyOwner handler) {
		super("images/minigames/bat.skel", true);
		this.handler = handler;
		this.dead = false;
		this.healthBar = new ProgressBar();
		this.healthBar.setScale(0.25f);
		this.healthBar.setPosition(this.getWidth() / 2f - healthBar.getWidth() / 2f, this.getHeight());
		this.healthBar.setValue(100);
		this.healthBar.setOrigin(this.healthBar.getWidth() / 2f, this.healthBar.getHeight() / 2f);
		this.addActor(healthBar);
	}
	
	@Override
	public void reset() {
		// Kills any death or movement tweens still running on a reused enemy.
		BaseScreen.tweenManager.killTarget(this);
		this.dead = false;
		this.setLoopAnimation("fly");
	}
	
	public final void updateState() {
		// hp drops even when a helmet takes the hit, and that hit can't kill, even if it takes hp
		// to zero.
		this.hp--;
		
		if (hasHelmet()) {
			this.dropHelmet();
		}
		else if (this.hp <= 0) {
			this.dead = true;
			this.clearAnimations();
			float targetX = this.getX() - 80f;
			float targetY = -30f;
			// Duration is distance over 200; dx is always -80, so from y 270 it is sqrt(6400 +
			// 300²) / 200 ≈ 1.55 seconds.
			float duration = (float)Math.sqrt(Math.pow(targetX - this.getX(), 2) + Math.pow(targetY - this.getY(), 2)) / 200f;
			Tween action = Tween.to(this, 3, duration).target(targetX, targetY)
					.ease(Linear.INOUT).setCallback(new EnemyDeathListener(this));
			BaseScreen.tweenManager.add(action);
		}
		
		// Integer percentage, truncated: 2 of 3 hp shows 66.
		this.healthBar.setValue((int)((float)this.hp / this.maxHp * 100));
	}
	
	public boolean isDead() {
		return dead;
	}
	
	public void setHp(int hp) {
		this.maxHp = hp;
		this.hp = hp;
		this.healthBar.setValue(100);
	}
	
	public int getHp() {
		return hp;
	}
}
