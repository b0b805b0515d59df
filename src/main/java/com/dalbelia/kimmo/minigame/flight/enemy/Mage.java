/*
 * A mage enemy that spirals in toward a random centre, then bobs up and down without end and fires
 * up to three bullets at the player's position at the moment of firing. init picks the entry side,
 * centre and timings and must run before each use. act drives the spiral, starts the bobbing
 * timeline once, and takes bullets from a MageBulletPool. Bullets come back through
 * onBulletFinished, or reset frees all of them.
 */
package com.dalbelia.kimmo.minigame.flight.enemy;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.minigame.flight.PlayerShip;

public final class Mage extends EnemyBase implements MageBulletOwner {
	/**
	 * In-flight bullets; the fire check keeps this at three or fewer.
	 */
	public Array<MageBullet> bullets = new Array<MageBullet>(3);
	private Pool<MageBullet> bulletPool;
	private MageBullet currentBullet;
	private PlayerShip player;
	
	private boolean entered;
	private float centerX;
	private float centerY;
	private float moveDuration;
	private float attackTimer;
	
	private float angle;
	private boolean clockwise;
	private float orbitRadius;
	
	private float deltaY;
	
	public Mage(PlayerShip player, EnemyOwner handler) {
		super(handler);
		this.bulletPool = new MageBulletPool(this);
		this.player = player;
		this.setLoopAnimation("fly");
		this.setAttachment("hat", "mage_hat");
		this.entered = false;
		this.setHp(20);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// Radius and angle change per frame, not per delta: checked radii 100, 94, … 4 give 17
		// spiral frames before the radius goes negative.
		if (orbitRadius >= 0) {
			orbitRadius -= 6f;
			if (clockwise) angle -= 2f;
			else angle += 2f;
			if (angle >= 360f) angle = 0f;
			x = centerX + orbitRadius * MathUtils.cos((float)(Math.PI * angle / 180f));
			y = centerY + orbitRadius * MathUtils.sin((float)(Math.PI * angle / 180f));
			this.setX(x);
			this.setY(y);
		}
		else {
			// The entered flag ensures the bobbing sequence is set up only once per run; init clears it.
			if (!entered) {
				entered = true;
				// create bobbing behavior
				Timeline action = Timeline.createSequence()
						.push(Tween.to(this, 3, moveDuration).target(this.getX(), this.getY() + deltaY).ease(Sine.INOUT))
						.push(Tween.to(this, 3, moveDuration).target(this.getX(), this.getY() - deltaY).ease(Sine.INOUT))
						.repeatYoyo(-1, 0);
				// Both targets are taken from the position at this moment, so the mage swings
				// between y + deltaY and y - deltaY; repeatYoyo(-1) repeats until the mage's
				// tweens are killed.
				BaseScreen.tweenManager.add(action);
			}
			
			attackTimer += delta;
			// init starts the timer at 1.5 to 4, so the first shot comes as soon as the spiral
			// ends. The timer keeps growing while three bullets are out, so a shot follows as soon
			// as one returns.
			if (attackTimer >= 1.5f && bullets.size < 3) {
				attackTimer = 0f;
				
				// create a bullet towards the player's current position
				float startX = this.getX();
				float startY = this.getY();
				float targetX = player.getX();
				float targetY = player.getY();
				float speed = 175f;
				float distance = (float)Math.sqrt(Math.pow(targetX - startX, 2) + Math.pow(targetY - startY, 2));
				// At speed 175 a 350-unit distance gives a 2 second flight.
				float duration = distance / speed;
				
				SoundManager.playPopClick();
				// Stored in bullets before the tween starts so onBulletFinished and reset can find
				// it.
				currentBullet = bulletPool.obtain();
				bullets.add(currentBullet);
				currentBullet.setPosition(startX, startY);
				Tween action = Tween.to(currentBullet, 3, duration).target(targetX, targetY)
						.ease(Linear.INOUT).setCallback(new MageBulletListener(currentBullet));
				BaseScreen.tweenManager.add(action);
				// The owner puts the new bullet on the stage.
				handler.onBulletFired(currentBullet);
			}
		}
	}
	
	@Override
	public void reset() {
		super.reset();
		this.setAttachment("hat", "mage_hat");
		// Pool.free calls MageBullet.reset, which kills each bullet's tween, so no completion
		// callback arrives for a bullet already freed here.
		for (MageBullet bullet : bullets) {
			bullet.remove();
			bulletPool.free(bullet);
		}
		bullets.clear();
	}
	
	@Override
	public void onBulletFinished(MageBullet bullet) {
		// false means the bullet is matched by identity.
		bullets.removeValue(bullet, false);
		bulletPool.free(bullet);
		bullet.remove();
	}
	
	public void init() {
		attackTimer = MathUtils.random(1.5f, 4f);
		if (MathUtils.random(0, 1) == 0) {
			angle = 120f;
			clockwise = true;
			// The bounds are given high to low; the centre lands between 800 - 2 × width and 800 -
			// width.
			centerX = MathUtils.random(800f - this.getWidth(), 800f - this.getWidth() * 2f);
			centerY = MathUtils.random(240f, 360f);
			this.setX(centerX);
			// Clockwise entry starts above y 480, the other path starts below y 0.
			this.setY(480f + this.getHeight());
		}
		else {
			clockwise = false;
			angle = 300f;
			centerX = MathUtils.random(800f - this.getWidth(), 800f - this.getWidth() * 2f);
			centerY = MathUtils.random(120f, 240f);
			this.setX(centerX);
			this.setY(-this.getHeight());
		}
		orbitRadius = 100f;
		entered = false;
		deltaY = MathUtils.random(80, 120);
		// Integer seconds, 2 to 4, for each half of the bob.
		moveDuration = MathUtils.random(2, 4);
		this.setHp(20);
	}

	@Override
	protected boolean hasHelmet() {
		return false;
	}

	@Override
	protected void dropHelmet() {
	}
}
