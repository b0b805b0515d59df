/*
 * Fox target that keeps two drawables. Its click listener switches it to the hit one, and
 * onFinished switches it back so the reused sprite looks normal on its next spawn.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class FoxSprite extends CatchSprite {

	private TextureRegionDrawable defaultDrawable;
	/**
	 * Package-private so FoxClickListener can set it on a touch.
	 */
	TextureRegionDrawable hitDrawable;

	public FoxSprite(CatchTargetListener listener) {
		super(listener, "fox");
		// An Image built from a texture region wraps it in a TextureRegionDrawable, which makes
		// this cast hold.
		defaultDrawable = (TextureRegionDrawable)getDrawable();
		hitDrawable = new TextureRegionDrawable(AtlasManager.findRegion("fox_hit"));
		addListener(new FoxClickListener(this, listener));
	}

	/**
	 * Restores the default drawable once the sprite has finished moving.
	 */
	@Override protected void onFinished() {
		setDrawable(defaultDrawable);
	}

}
