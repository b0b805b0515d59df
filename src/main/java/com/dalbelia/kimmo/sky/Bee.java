/*
 * A bee obstacle that drifts left at a constant speed while bobbing up and down, and that drops
 * once startFalling is called. Level reads its two half-height boxes to tell a stomp from a side
 * hit. act hands control back to Level.respawnBee once the bee has passed fully beyond the left
 * edge of the view.
 */
package com.dalbelia.kimmo.sky;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.SpineWidget;

public final class Bee extends SpineWidget {
	private Level level;
	private Vector2 velocity;
	private boolean falling;
	
	private Rectangle upperBounds;
	private Rectangle lowerBounds;
	
	public Bee(Level level) {
		super("images/minigames/bee.skel", true);
		
		this.level = level;
		
		Image image = new Image(AtlasManager.findRegion("torso"));
		
		setSize(image.getWidth() * 0.8f, image.getHeight() * 0.8f);
		
		upperBounds = new Rectangle(0, 0, getWidth(), getHeight() / 2);
		lowerBounds = new Rectangle(0, getHeight() / 2, getWidth(), getHeight() / 2);
		
		// -5 is scaled by 20 in act, giving 100 units per second to the left.
		velocity = new Vector2(-5, 0);
		// Bobs one full height up and then down, 0.75 s each way, for as long as the actor lives.
		addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, getHeight(), 0.75f), Actions.moveBy(0, -getHeight(), 0.75f))));
		setLoopAnimation("bee_flying_v00");
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		setX(getX() + velocity.x * 20 * delta);
		// While falling, the speed grows by 10 per second and is subtracted from y, so the bee
		// drops faster each frame.
		if (falling) {
			velocity.add(0, 10 * delta);
			setY(getY() - velocity.y * 20 * delta);
		}
		
		// The view's left edge is camera.position.y minus half the screen width, as Level.update
		// sets it; the bee respawns once its right edge is left of that.
		if (getX() < KimmoGame.camera.position.y - BaseScreen.screenWidth * 0.5f - getWidth()) {
			level.respawnBee();
		}
	}
	
	/**
	 * Called by Level.spawnBee before repositioning, so a reused bee flies level again at its
	 * starting speed.
	 */
	public void restart() {
		falling = false;
		velocity.x = -5;
		velocity.y = 0;
	}
	
	public void startFalling() {
		falling = true;
	}
	
	/**
	 * The box is recomputed from the current position on each call, and the same rectangle
	 * instance is returned every time.
	 */
	public Rectangle getUpperBounds() {
		upperBounds.setX(getX());
		upperBounds.setY(getY() + getHeight() / 2);
		
		return upperBounds;
	}
	
	public Rectangle getLowerBounds() {
		lowerBounds.setX(getX());
		lowerBounds.setY(getY());
		
		return lowerBounds;
	}
}
