/*
 * The player character. Its vertical motion is a short forced rise followed by gravity, and its
 * horizontal motion comes from holding a touch on either side of the camera's y. Level calls jump
 * on landings and reads isRising so landings count only while descending. Level.onPlayerFell is
 * called once y drops below 0.
 */
package com.dalbelia.kimmo.sky;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.AnimatedImage;

public final class Player extends AnimatedImage {
	private final static Vector2 gravity = new Vector2(0, -50);
	
	private Level level;
	private Vector2 velocity;
	private Vector3 touchPoint;
	private float riseTime;
	
	public Player(Level level) {
		super(0.25f, AtlasManager.findRegions("player"), PlayMode.NORMAL);
		
		this.level = level;
		
		velocity = new Vector2();
		touchPoint = new Vector3();
		
		riseTime = 0;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// For 0.5 s after reset, the vertical speed is forced down linearly from 50 to 0, for
		// example 25 at 0.25 s; after that, gravity of -50 per second acts alone.
		if (riseTime < 0.5f) {
			riseTime += delta;
			velocity.y = 50 - (riseTime / 0.5f * 50f);
		}
		
		velocity.y += gravity.y * delta;
		setY(getY() + velocity.y * 20 * delta);
		
		if (Gdx.input.isTouched()) {
			touchPoint.x = Gdx.input.getX();
			touchPoint.y = Gdx.input.getY();
			
			KimmoGame.camera.unproject(touchPoint);
			
			// The unprojected touch position, compared with the camera's y, picks a speed of -16
			// or +16.
			if (touchPoint.y < KimmoGame.camera.position.y) {
				velocity.x = -16;
			} else {
				velocity.x = 16;
			}
			
			velocity.x += gravity.x * delta;
			
			// The lerp at 0.9 moves 90% of the step: 16 × 20 × 0.9 = 288 units per second.
			setX(MathUtils.lerp(getX(), getX() + velocity.x * 20 * delta, 0.9f));
			
			// The player can't move left of the view's left edge.
			if (getX() < KimmoGame.camera.position.y - BaseScreen.screenWidth / 2) {
				setX(KimmoGame.camera.position.y - BaseScreen.screenWidth / 2);
			}
		}
		
		if (getY() < 0) {
			level.onPlayerFell();
		}
	}
	
	public void reset() {
		riseTime = 0;
		velocity.y = 50;
	}
	
	/**
	 * reset restarts the forced rise, so every jump reaches the same height whatever the speed at
	 * landing.
	 */
	public void jump() {
		reset();
		showAndRestart();
		SoundManager.playJump();
	}
	
	public boolean isRising() {
		return velocity.y > 0;
	}
}
