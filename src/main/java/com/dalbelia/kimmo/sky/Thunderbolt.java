/*
 * Animated bolt that hangs under a thunder cloud; Level uses it as a hitbox that ends the game.
 */
package com.dalbelia.kimmo.sky;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.widget.AnimatedImage;

final class Thunderbolt extends AnimatedImage {
	Thunderbolt(Cloud cloud, float frameDuration, Array region, PlayMode playMode) {
		super(frameDuration, region, playMode);
	}
	
	/**
	 * x adds the cloud's x to the bolt's own offset, while y is taken from the cloud's y alone.
	 */
	@Override
	public Rectangle getBounds() {
		return super.getBounds().setPosition(getParent().getX() + getX(), getParent().getY());
	}
}
