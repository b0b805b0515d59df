/*
 * Image whose setFlipped and clearFlipped read the region's horizontal flip state and toggle it
 * only when needed, so each call leaves the region in the requested state; LayoutTable's mirroring
 * calls them.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class FlippableImage extends Image
{		
	public FlippableImage(TextureRegion image)
	{
		super(image);
	}
	
	
	public final void setFlipped()
	{
		if(!isFlipX())
			flip(true, false);
	}
	

	public final void clearFlipped()
	{
		if(isFlipX())
			flip(true, false);
	}	

	
	private boolean isFlipX()
	{
		return ((TextureRegionDrawable)getDrawable()).getRegion().isFlipX();
	}
	

	private void flip(boolean x, boolean y)
	{
		((TextureRegionDrawable)getDrawable()).getRegion().flip(true, false);
	}
}
