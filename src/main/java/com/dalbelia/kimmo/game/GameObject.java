/*
 * Atlas-backed Image that keeps a collision Rectangle matching its size. getBounds copies the
 * current position in and returns the same Rectangle each time.
 */
package com.dalbelia.kimmo.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.AtlasManager;

public abstract class GameObject extends Image {
	
	protected Rectangle bounds;
	
	public GameObject(String regionName) {
		super(AtlasManager.findRegion(regionName));
		
		bounds = new Rectangle(0, 0, getWidth(), getHeight());
	}

	public GameObject(AtlasRegion region) {
		super(region);

		this.bounds = new Rectangle(0, 0, getWidth(), getHeight());
	}
	
	public Rectangle getBounds() {
		bounds.x = getX();
		bounds.y = getY();
		return bounds;
	}
	
	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		// Image's constructor calls setSize before bounds is assigned, so these null checks skip
		// that first call; the constructors then build bounds from the resulting size.
		if(bounds != null) {
			bounds.setSize(width, height);
		}
	}
	
	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		if(bounds != null) {
			bounds.setWidth(width);
		}
	}
	
	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		if(bounds != null) {
			bounds.setHeight(height);
		}
	}
}
