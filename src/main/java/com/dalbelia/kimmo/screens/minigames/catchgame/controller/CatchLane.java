/*
 * One spawn hole in the catch game, sized to its snag image. An activeSlot table holds the sprite
 * currently shown. A baseSlot table draws the snag, and because it is added after activeSlot it is
 * drawn over it, so the rising sprite appears from behind it. Each lane owns one fox, one power-up
 * and one enemy sprite and reuses them for every spawn.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class CatchLane extends LayoutTable {

	private final static Vector2 SPAWN_DELAY_RANGE = new Vector2(.25f, 3f);

	public CatchLane(CatchTargetListener listener) {
		// snagImage is set by its field initializer, which Java runs before this constructor body,
		// so its size is already known here.
		setWidth(snagImage.getWidth());
		setHeight(snagImage.getHeight());

		activeSlot = new LayoutTable();
		activeSlot.setSize(getWidth(), getHeight());

		baseSlot = new LayoutTable();
		baseSlot.setSize(snagImage.getWidth(), snagImage.getHeight());
		baseSlot.addActor(snagImage);

		foxSprite = new FoxSprite(listener);
		powerUpSprite = new PowerUpSprite(listener);
		enemySprite = new EnemySprite(listener);

		addActor(activeSlot);
		addActor(baseSlot);

		// Both are zero, so the first act with an empty slot spawns at once.
		nextSpawnTime = 0;
		duration = 0;
	}

	@Override public void act(float delta) {
		super.act(delta);

		duration += delta;

		// The delay is counted from the last spawn, not from when the slot emptied. A sprite is up
		// for about 1.05 to 1.1 s, so a delay of 0.5 s means the next spawn comes as soon as the
		// slot empties.
		if (!activeSlot.hasChildren() && duration >= nextSpawnTime) {
			nextSpawnTime = MathUtils.random(SPAWN_DELAY_RANGE.x, SPAWN_DELAY_RANGE.y);
			duration = 0;

			// A roll from 1 to 100 inclusive picks the sprite: 1 to 59 gives an enemy, 60 to 94 a
			// fox, and 95 to 100 a power-up.
			roll = MathUtils.random(1, 100);

			if (roll < 60) { // 59%
				// Centred horizontally, with the sprite's top level with the lane's top, so
				// start's upward move brings it into view.
				enemySprite.setPosition(getWidth() / 2 - enemySprite.getWidth() / 2,
					getHeight() - enemySprite.getHeight());
				enemySprite.start();
				activeSlot.addActor(enemySprite);
			} else if (roll >= 60 && roll < 95) { // 35%
				foxSprite.setPosition(getWidth() / 2 - foxSprite.getWidth() / 2,
					getHeight() - foxSprite.getHeight());
				foxSprite.start();
				activeSlot.addActor(foxSprite);
			} else if (roll >= 95) { // 6%
				powerUpSprite.setPosition(getWidth() / 2 - powerUpSprite.getWidth() / 2,
					getHeight() - powerUpSprite.getHeight());
				powerUpSprite.start();
				activeSlot.addActor(powerUpSprite);
			}
		}
	}

	/**
	 * Clearing the slot removes any shown sprite. The zeroed timers make the lane spawn on its
	 * next act.
	 */
	public void restart() {
		activeSlot.clear();
		nextSpawnTime = 0;
		duration = 0;
	}

	private int roll;
	private Image snagImage = new Image(AtlasManager.findRegion("snag"));

	private LayoutTable activeSlot;
	private LayoutTable baseSlot;

	private FoxSprite foxSprite;
	private PowerUpSprite powerUpSprite;
	private EnemySprite enemySprite;

	private float nextSpawnTime;
	private float duration;

}
