/*
 * Runs one round of the cloud-hopping minigame. It follows the player with the camera, pays out
 * score and coins for distance, and checks the player against the bee and the clouds, while
 * LaserWall reports its own hits here. Clouds come from a pool and are recycled when Cloud.act
 * calls back; the bee and the wall are created once and added again. The horizontal scroll
 * position lives in camera.position.y, with contentPanel and the background kept half a screen
 * width behind it. restart builds the whole field and runs from the constructor.
 */
package com.dalbelia.kimmo.sky;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.screens.minigames.clouds.CloudsMiniGame;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;

public class Level {
	private CloudsMiniGame gameScreen;
	
	private final Array<Cloud> clouds = new Array<Cloud>();
	private final Pool<Cloud> cloudPool = new CloudPool(this);
	
	private Player player;
	private float elapsedTime;
	private int coinCounter;
	private Bee bee;
	private CloudBackground background;
	private LaserWall laserWall;
	private float nextScoreHeight;
	
	public Level(CloudsMiniGame gameScreen) {
		this.gameScreen = gameScreen;
		// Keeps list order on removal, so the last entry is always the newest cloud.
		clouds.ordered = true;
		
		background = new CloudBackground();
		gameScreen.backdrop.addActor(background);
		
		restart();
	}
	
	public void update(float delta) {
		// The camera only moves forward, closing 10% of the gap each frame: with the camera at 400
		// and the player at 500 it goes to 410.
		if (KimmoGame.camera.position.y < player.getX()) {
			KimmoGame.camera.position.y += (player.getX() - KimmoGame.camera.position.y) * 0.1f;
			KimmoGame.camera.update();
			gameScreen.contentPanel.setX(KimmoGame.camera.position.y - BaseScreen.screenWidth / 2);
			
			background.setX(KimmoGame.camera.position.y - BaseScreen.screenWidth / 2);
		}
		
		// Each 100 units of progress earns score and resets elapsedTime, so the laser wall comes
		// only after 3 s without reaching the next mark. Every fifth mark also pays coins.
		if (KimmoGame.camera.position.y >= nextScoreHeight) {
			elapsedTime = 0;
			nextScoreHeight = KimmoGame.camera.position.y + 100f;
			gameScreen.addScores(ScoresReward.CLOUDS_PER_METER);
			
			coinCounter++;
			if (coinCounter >= 5) {
				coinCounter = 0;
				gameScreen.addCoins(CoinsReward.CLOUDS_PER_METER);
			}
		}
		
		// Touching the bee's lower half ends the game; its upper half is a stomp that bounces the
		// player and drops the bee.
		if (Intersector.overlaps(player.getBounds(), bee.getLowerBounds())) {
			gameScreen.gameOver();
		}
		
		if (Intersector.overlaps(player.getBounds(), bee.getUpperBounds())) {
			player.jump();
			bee.startFalling();
		}
		
		for (Cloud c : clouds) {
			if (c.isThunder() && Intersector.overlaps(player.getBounds(), c.getThunderBounds())) {
				gameScreen.gameOver();
			}
			
			// A landing counts only while the player is not rising, so it passes up through clouds
			// from below.
			if (!player.isRising() && Intersector.overlaps(player.getBounds(), c.getUpperBounds())) {
				player.jump();
				if (!c.isRainbow()) {
					c.startFalling();
				} else {
					c.launch();
					gameScreen.addCoins(CoinsReward.CLOUDS_RAINBOW_JUMP);
					SoundManager.playCoinsEarned();
				}
			}
		}
		
		elapsedTime += delta;
		// The wall is made once and added again only when it is not already in leftPanel. It
		// starts 400 units plus its own width left of the camera, with its top 40 units below the
		// screen top.
		if (elapsedTime >= 3.0f && !gameScreen.leftPanel.hasChild(laserWall)) {
			if (laserWall == null) {
				laserWall = new LaserWall(this, player);
			}
			
			laserWall.setPosition(KimmoGame.camera.position.y - 400 - laserWall.getWidth(),
								gameScreen.getHeight() - laserWall.getHeight() - 40);
			gameScreen.leftPanel.addActor(laserWall);
		}
	}
	
	public void onPlayerFell() {
		gameScreen.gameOver();
	}
	
	/**
	 * Called from Cloud.act. Pool.free resets the cloud, and obtain may hand back the same
	 * instance.
	 */
	public void recycleCloud(Cloud c) {
		gameScreen.leftPanel.removeActor(c);
		
		cloudPool.free(c);
		clouds.removeValue(c, false);
		
		c = cloudPool.obtain();
		clouds.add(c);
		// The last entry is now c itself, so its new x is its current x plus 480 plus its width; y
		// is random within the middle half of the height.
		c.setPosition(clouds.get(clouds.size - 1).getX() + 480f + c.getWidth(),
				MathUtils.random(gameScreen.getHeight() / 4, gameScreen.getHeight() * 3 / 4));
		
		gameScreen.leftPanel.addActor(c);
	}
	
	public void respawnBee() {
		spawnBee();
	}
	
	public void restart() {
		elapsedTime = 0;
		coinCounter = 0;
		
		// A camera at half a screen width puts the view's left edge at 0, and the first score mark
		// is 40 units ahead.
		KimmoGame.camera.position.y = BaseScreen.screenWidth / 2;
		KimmoGame.camera.update();
		gameScreen.contentPanel.setX(KimmoGame.camera.position.y - BaseScreen.screenWidth / 2);
		
		nextScoreHeight = KimmoGame.camera.position.y + 40.0f;
		
		background.setX(0);
		
		// Freeing resets each cloud before the list is cleared and filled again.
		for (Cloud c : clouds) {
			c.remove();
			cloudPool.free(c);
		}
		clouds.clear();
		
		Cloud c = cloudPool.obtain();
		clouds.add(c);
		c.setPosition(0, 400);
		gameScreen.leftPanel.addActor(c);
		
		if (player == null) {
			player = new Player(this);
		}
		
		// The player starts centred above the first cloud at 1.1 times its height, and reset gives
		// it a fresh upward push.
		player.setPosition(c.getX() + c.getWidth() / 2 - player.getWidth() / 2, c.getY() + c.getHeight() * 1.1f);
		player.reset();
		
		gameScreen.leftPanel.addActor(player);
		
		// Three more clouds go at a third of the width, at two thirds, and at a random point in
		// the last third.
		c = cloudPool.obtain();
		clouds.add(c);
		c.setPosition(gameScreen.getWidth() / 3, MathUtils.random(gameScreen.getHeight() / 4, gameScreen.getHeight() * 3 / 4));
		gameScreen.leftPanel.addActor(c);
		
		c = cloudPool.obtain();
		clouds.add(c);
		c.setPosition(gameScreen.getWidth() * 2 / 3, MathUtils.random(gameScreen.getHeight() / 4, gameScreen.getHeight() * 3 / 4));
		gameScreen.leftPanel.addActor(c);
		
		c = cloudPool.obtain();
		clouds.add(c);
		c.setPosition(MathUtils.random(gameScreen.getWidth() * 2 / 3, gameScreen.getWidth()),
				MathUtils.random(gameScreen.getHeight() / 4, gameScreen.getHeight() * 3 / 4));
		gameScreen.leftPanel.addActor(c);
		
		spawnBee();
		
		background.restart();
		
		// The wall is removed but kept; elapsedTime is 0 again, so update adds it back after 3 s.
		if (laserWall != null) {
			laserWall.remove();
		}
	}
	
	private void spawnBee() {
		if (bee == null) {
			bee = new Bee(this);
		}
		
		bee.restart();
		// x falls between 5/4 and 7/4 of the screen width past the view's left edge, off screen to
		// the right: a width of 800 at an edge of 0 gives 1000 to 1400.
		bee.setPosition(MathUtils.random(background.getX() + gameScreen.getWidth() * 5 / 4, background.getX() + gameScreen.getWidth() * 7 / 4),
						MathUtils.random(gameScreen.getHeight() / 4, gameScreen.getHeight() * 3 / 4));
		
		gameScreen.leftPanel.addActor(bee);
	}
	
	/**
	 * The wall object stays in laserWall for reuse.
	 */
	public void recycleLaserWall(LaserWall laserWall) {
		gameScreen.leftPanel.removeActor(laserWall);
	}
	
	public void onLaserHit() {
		gameScreen.gameOver();
	}
}
