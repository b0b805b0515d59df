/*
 * Image that, while visible, advances a clock in act, sets its region to the Animation's frame for
 * that time, and tells its AnimatedImageListener whenever play has ended. When playLimit is zero,
 * play ends at the animation's own finish; otherwise it ends when the clock reaches playLimit
 * seconds. showAndRestart and resetTime rewind the clock, and getBounds returns one reused
 * rectangle updated with the current position.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class AnimatedImage extends Image
{
	private Animation<TextureRegion> animation;
	private float elapsed = 0f;
	/**
	 * Zero, as the first constructor leaves it, means no time limit; otherwise frames stop
	 * changing after this many seconds.
	 */
	private float playLimit;
	private AnimatedImageListener listener;
	private Rectangle bounds;
	
	
	public AnimatedImage(float frameTime, Array<? extends TextureRegion> frames, Animation.PlayMode mode)
	{
		super(frames.first());

		animation = new Animation<TextureRegion>(frameTime, frames, mode);
		bounds = new Rectangle(0,0,getWidth(),getHeight());
		setWidth(frames.first().getRegionWidth());
		setHeight(frames.first().getRegionHeight());	
	}
	
	
	public AnimatedImage(float scaleX, float scaleY, Array<? extends TextureRegion> frames)
	{
		super(frames.first());
		
		this.playLimit = 1.0f;
		animation = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		bounds = new Rectangle(0,0,getWidth(),getHeight());
		setWidth(frames.first().getRegionWidth());
		setHeight(frames.first().getRegionHeight());	
		setScale(scaleX, scaleY);
	}
	
	
	@Override
	public void act(float delta)
	{
		if(isVisible())
		{
			super.act(delta);
			elapsed += delta;
			
			if(playLimit == 0f || (playLimit != 0f && elapsed <= playLimit))
				((TextureRegionDrawable)getDrawable()).setRegion(animation.getKeyFrame(elapsed));

if(listener != null)
{	
	// This holds on every act after the end is reached, so the listener is called each visible
	// frame until the clock is reset.
	if((playLimit == 0f && isFinished()) || (playLimit != 0f && elapsed >= playLimit))
			listener.onAnimationFinished(this);
}
		}
	}
	
	
	public final void showAndRestart()
	{
		setVisible(true);
		elapsed = 0f;
	}
	
	
	public final void resetTime()
	{
		elapsed = 0f;
	}
			
	
	public final boolean isFinished()
	{
	return animation.isAnimationFinished(elapsed);
	}
	
	
	public final void setListener (AnimatedImageListener listener)
	{
		this.listener = listener;
	}
	
	
	public Rectangle getBounds()
	{
		bounds.x = getX();
		bounds.y = getY();
		return bounds;
	}	
}
