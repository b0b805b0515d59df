/*
 * A vertical wall of laser segments under a cloud, which sweeps right across the view and ends the
 * game when the player touches any segment. Level positions and adds it. act moves it, tests each
 * laser against the player, and asks Level to take it away once it is far off either side.
 */
package com.dalbelia.kimmo.sky;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class LaserWall extends LayoutTable {
	private Level level;
	private Player player;
	private Array<Laser> lasers;
	
	private Laser lastLaser;
	
	public LaserWall(Level level, Player player) {
		this.level = level;
		this.player = player;
		
		this.lasers = new Array<Laser>();
		
		// Three quarters of the screen height at 40 units per segment: a height of 800 gives 600 /
		// 40 = 15, plus the two lasers added around the loop for 17 in all.
		int count = (int) (6.0f * BaseScreen.screenHeight / 8.0f);
		count /= 40;
		
		// Negative bottom padding pulls the first laser 20 units up under the cloud image.
		add(new Image(AtlasManager.findRegion("cloud_v04"))).padBottom(-20f);
		row();
		
		lastLaser = new Laser();
		lasers.add(lastLaser);
		add(lastLaser).row();
		
		for (int i = 0; i < count; i++) {
			lastLaser = new Laser();
			lasers.add(lastLaser);
			add(lastLaser).row();
		}
		
		lastLaser = new Laser();
		lasers.add(lastLaser);
		add(lastLaser);
		
		pack();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// Moves 80 units per second to the right.
		setX(getX() + 4.0f * 20 * delta);
		
		for (Laser l : lasers) {
			if (Intersector.overlaps(player.getBounds(), l.getBounds())) {
				level.onLaserHit();
				// The break keeps onLaserHit to one call per frame.
				break;
			}
		}
		
		if (getX() < KimmoGame.camera.position.y - BaseScreen.screenWidth / 2 - 3 * getWidth() || getX() > KimmoGame.camera.position.y + BaseScreen.screenWidth / 2) {
			level.recycleLaserWall(this);
		}
	}
}
