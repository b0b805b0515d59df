/*
 * A bat enemy that flies left at a set speed along a sine wave above its spawn height, and
 * sometimes wears a helmet that takes one hit. spawn sets the path, the helmet and the hp. act
 * moves the bat and reports it gone once it is more than 1.2 widths past x 0. The Spine event
 * helmet_dropped clears the helmet attachment after the drop animation.
 */
package com.dalbelia.kimmo.minigame.flight.enemy;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Pool;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;

public final class HelmetBat extends EnemyBase implements Pool.Poolable {
	private float speed;
	private float baseY;
	private float amplitude;
	private float wavelength;
	private boolean helmeted;
	
	public HelmetBat(EnemyOwner handler) {
		super(handler);
		this.reset();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (!this.isDead()) {
			x = this.getX() - speed * delta;
			// y swings between baseY and baseY + amplitude; with amplitude 100 and x 25,
			// sin(2π·25/100) = 1, giving baseY + 100.
			y = baseY + amplitude * (1f + MathUtils.sin((float)(2f * x * Math.PI / wavelength))) / 2f;
			this.setX(x);
			this.setY(y);
		}
		
		// Only live bats report here; a dead bat is reported when its death tween completes.
		if (!this.isDead() && this.getX() < -1.2f * this.getWidth()) {
			handler.onEnemyGone(this);
		}
	}
	
	@Override
	public void reset() {
		super.reset();
		this.resetHelmet();
	}
	
	@Override
	public void event(TrackEntry entry, Event event) {
		super.event(entry, event);
		
		if (event.getString().equals("helmet_dropped")) {
			this.resetHelmet();
			this.setLoopAnimation("fly");
		}
	}
	
	public void spawn(float y, float speed, int hp) {
		this.y = y;
		this.speed = speed;
		// One chance in four of a helmet, which adds 1 to 3 bonus hp.
		this.helmeted = MathUtils.random(1, 4) == 3;
		int bonus = 0;
		if (helmeted) {
			bonus = MathUtils.random(1, 3);
		}
		x = MathUtils.random(800f, 1000f);
		
		this.baseY = y;
		this.amplitude = MathUtils.random(40, 200);
		// Wavelength equals amplitude, so taller waves are also longer.
		this.wavelength = amplitude;
		
		this.setLoopAnimation("fly");
		if (helmeted) {
			this.helmeted = true;
			this.setAttachment("hat", "helmet");
		}
		this.setPosition(x, y);
		this.setHp(hp + bonus);
	}

	@Override
	protected boolean hasHelmet() {
		return this.helmeted;
	}

	@Override
	protected void dropHelmet() {
		this.helmeted = false;
		this.setAnimation("drop_helmet");
	}
	
	private void resetHelmet() {
		this.helmeted = false;
		this.setAttachment("hat", null);
	}
}
