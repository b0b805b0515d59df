/*
 * Power-up target that adds timer time when touched. It swaps to a hit drawable on touch, and
 * onFinished swaps back so the reused sprite starts normal next spawn.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class PowerUpSprite extends CatchSprite {

	private TextureRegionDrawable defaultDrawable;
	/**
	 * Package-private so PowerUpClickListener can set it; it is loaded from the "fox_hit" atlas
	 * region.
	 */
	TextureRegionDrawable hitDrawable;

	public PowerUpSprite(CatchTargetListener listener) {
		super(listener, "power_up");
		defaultDrawable = (TextureRegionDrawable)getDrawable();
		hitDrawable = new TextureRegionDrawable(AtlasManager.findRegion("fox_hit"));
		addListener(new PowerUpClickListener(this, listener));
	}

	/**
	 * Restores the default drawable once the sprite has finished moving.
	 */
	@Override protected void onFinished() {
		setDrawable(defaultDrawable);
	}
}
