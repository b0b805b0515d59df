/*
 * Base image for the lane targets. start plays a fixed rise, pause, sink and remove sequence, and
 * subclasses attach their own click listeners.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.AtlasManager;

public abstract class CatchSprite extends Image {

	protected CatchSprite(CatchTargetListener listener, String textureAtlasName) {
		super(AtlasManager.findRegion(textureAtlasName));
	}

	public final void start() {
		// Earlier actions are dropped first, so a reused sprite does not run two sequences at
		// once.
		this.clearActions();
		this.addAction(Actions.sequence(Actions.moveBy(0, 90, .4f),
			Actions.delay(MathUtils.random(CatchController.UP_TIME_RANGE.x, CatchController.UP_TIME_RANGE.y)),
			Actions.moveBy(0, -90, .4f), Actions.run(new SpriteRemover(this))));
	}

	/**
	 * Hook that SpriteRemover calls once the sprite is off the stage; subclasses reset their look
	 * here.
	 */
	protected void onFinished() { } // FOR OVERRIDING

}
