/*
 * Abstract base that only joins AnimatedImage with Pool.Poolable, so pooled animated effects pass
 * frame duration, frames and play mode straight through and supply their own reset.
 */
package com.dalbelia.kimmo.minigame.flight;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.widget.AnimatedImage;

public abstract class EffectBase extends AnimatedImage implements Pool.Poolable {
	public EffectBase(float frameDuration, Array<? extends TextureRegion> frames, PlayMode playMode) {
		super(frameDuration, frames, playMode);
	}
}
