package com.dalbelia.kimmo.widget;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.TweenFactory;

/** Image that runs the effect created from the effect id passed to the constructor. */
public final class EffectImage extends Image
{
	/**
	 * Built by TweenFactory from effectId; it runs once added to KimmoGame.tweenManager.
	 */
	private Timeline effect;
	private int effectId;
	
	
	public EffectImage(TextureRegion image, int effectId)
	{
		super(image);
		this.effectId = effectId;

		// The origin is centred so scaling or rotating effects pivot around the middle.
		setOrigin(getWidth()/2f, getHeight()/2f);	
		createEffect();
	}
	
	
	public final void reset()
	{
		// The old sequence is killed and dropped before a new one is built and added.
		if(effect != null)
		{
			effect.kill();
			effect = null;
		}
		
		createEffect();
		KimmoGame.tweenManager.add(effect);
	}
	
	
	@Override
	protected final void setParent(Group parent)
	{
		super.setParent(parent);
		
		// Re-adds an existing effect so it keeps running after the image is re-parented.
		if(effect != null) // Ensure effect is active
			KimmoGame.tweenManager.add(effect);
		
		// Leaving a parent (parent null) builds no new effect.
		if(effect == null && parent != null)
		{
			createEffect();
			KimmoGame.tweenManager.add(effect);
		}
	}
	
	
	@Override
	public final boolean remove()
	{
		// The effect is killed before the image leaves its parent.
		if(effect != null)
		{
			effect.kill();
			effect = null;
		}
		
		return super.remove();
	}
	
	
	private void createEffect()
	{
		try
		{
			effect = TweenFactory.createTween(effectId, this);
		}
		
		catch(Exception ex){ throw new GdxRuntimeException(ex); }
	}
}
