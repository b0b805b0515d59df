/*
 * A scrolling sky backdrop that cycles four decorative cloud images between an idle list and an
 * active list. Active images slide left each frame; those that leave the left edge go back to
 * idle, and at most one idle image per frame is placed just beyond the right edge. restart has to
 * run before any clouds appear, since it is what fills the idle list.
 */
package com.dalbelia.kimmo.sky;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.resources.AtlasManager;

import java.util.Iterator;

public final class CloudBackground extends Table {
	private Image background;
	
	private Image cloud0;
	private Image cloud1;
	private Image cloud2;
	private Image cloud3;
	
	private Array<Image> idleClouds;
	private Array<Image> activeClouds;
	
	/**
	 * Scratch reference used within a single call of act or restart.
	 */
	private Image current;
	
	public CloudBackground() {
		background = new Image(AtlasManager.findRegion("background_v1"));
		
		setWidth(background.getWidth());
		setHeight(background.getHeight());
		
		cloud0 = new Image(AtlasManager.findRegion("cloud_background_v00"));
		cloud1 = new Image(AtlasManager.findRegion("cloud_background_v01"));
		cloud2 = new Image(AtlasManager.findRegion("cloud_background_v02"));
		cloud3 = new Image(AtlasManager.findRegion("cloud_background_v03"));
		
		idleClouds = new Array<Image>(4);
		activeClouds = new Array<Image>(4);
		
		addActor(background);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		for (Image c : activeClouds) {
			// 4.0 times 15 gives 60 units per second to the left.
			c.setX(c.getX() - 4.0f * 15 * delta);
		}
		
		Iterator<Image> itr = activeClouds.iterator();
		while (itr.hasNext()) {
			current = itr.next();
			
			// An image counts as gone once its right edge is left of the table's left edge, which
			// Level keeps at the view's left edge.
			if (current.getX() < -current.getWidth()) {
				current.remove();
				itr.remove();
				
				idleClouds.add(current);
			}
		}
		
		if (idleClouds.size > 0) {
			// Placed 0 to 200 units past the right edge at a height of 200 to 700, so it scrolls
			// in rather than appearing on screen.
			current = idleClouds.get(MathUtils.random(0, idleClouds.size - 1));
			current.setPosition(getWidth() + MathUtils.random(0, 200), MathUtils.random(200, 700));
			activeClouds.add(current);
			idleClouds.removeValue(current, false);
			
			addActor(current);
		}
	}
	
	protected void restart() {
		for (Image c : activeClouds) {
			c.remove();
		}
		
		idleClouds.add(cloud0);
		idleClouds.add(cloud1);
		idleClouds.add(cloud2);
		idleClouds.add(cloud3);
		activeClouds.clear();
		
		// Three images start within the left 400 units; any still idle enter from the right on
		// later frames.
		for (int i = 0; i < 3; i++) {
			current = idleClouds.get(MathUtils.random(0, idleClouds.size - 1));
			current.setPosition(MathUtils.random(0, 400), MathUtils.random(-50, 700));
			activeClouds.add(current);
			idleClouds.removeValue(current, false);
			
			addActor(current);
		}
	}
}
