/*
 * One looping laser segment, stacked with others inside a LaserWall.
 */
package com.dalbelia.kimmo.sky;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.math.Rectangle;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.AnimatedImage;

public final class Laser extends AnimatedImage {
	private Rectangle bounds;
	
	public Laser() {
		super(0.15f, AtlasManager.findRegions("laser"), PlayMode.LOOP);
		
		bounds = new Rectangle(getX(), getY(), getWidth(), getHeight());
	}
	
	/**
	 * Reuses one rectangle and shifts it by the parent's position, moving it out of parent-local
	 * space; its size is fixed at construction.
	 */
	@Override
	public Rectangle getBounds() {
		bounds.x = getParent().getX() + getX();
		bounds.y = getParent().getY() + getY();
		
		return bounds;
	}
}
