/*
 * A player ship steered by the device accelerometer each frame and then clamped to the play area,
 * with a looping fire animation drawn below the sprite. dead is only a flag set by die and cleared
 * by restart; act moves the ship whether or not it is set.
 */
package com.dalbelia.kimmo.minigame.flight;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.AnimatedImage;
import com.dalbelia.kimmo.widget.FlippableImage;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class PlayerShip extends LayoutTable {
	private Image image;
	private AnimatedImage fireEffect;
	
	private boolean dead;
	
	private float speed = 120f;
	
	private float accelX;
	private float accelY;
	
	private float deltaX = 0f;
	private float deltaY = 0f;
	
	public PlayerShip() {
		this.image = new FlippableImage(AtlasManager.findRegion("player"));
		this.addActor(this.image);
		this.setWidth(image.getWidth());
		this.setHeight(image.getHeight());
		
		this.fireEffect = new AnimatedImage(0.15f, AtlasManager.findRegions("fire"), PlayMode.LOOP);
		// A negative y of its own height puts the fire effect just under the ship.
		this.fireEffect.setPosition(0, - this.fireEffect.getHeight());
		this.addActor(fireEffect);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		accelX = Gdx.input.getAccelerometerX();
		accelY = Gdx.input.getAccelerometerY();
		
		// Horizontal movement comes from accelerometer Y: a reading of 1 with delta 1/60 moves 1 ×
		// 2 × 120 / 60 = 4 units right.
		deltaX = accelY * 2f * speed * delta;
		// An X reading of 6.8 gives no vertical movement; 8.8 gives 2 × 1.25 × 120 / 60 = 5, and
		// the subtraction below moves the ship 5 units down.
		deltaY = accelX - 6.8f;
		deltaY *= 1.25f;
		deltaY = deltaY * speed * delta;
		
		this.setPosition(this.getX() + deltaX, this.getY() - deltaY);
		
		if (this.getX() < 0) {
			this.setX(0);
		}
		// The right limit is KimmoGame.totalWidth, not the screen width.
		if (this.getX() > KimmoGame.totalWidth - this.getWidth()) {
			this.setX(KimmoGame.totalWidth - this.getWidth());
		}
		if (this.getY() < 0) {
			this.setY(0);
		}
		if (this.getY() > KimmoGame.totalHeight - this.getHeight()) {
			this.setY(KimmoGame.totalHeight - this.getHeight());
		}
		// This runs after the clamp to 0, so 60 is the real floor.
		if (this.getY() < 60f) { // extra check whenever we have empty space from the base
			this.setY(60f);
		}
		
	}
	
	public void restart() {
		dead = false;
	}
	
	public void die() {
		if (!dead) {
			dead = true;
		}
	}
	
	public boolean isDead() {
		return dead;
	}
}
