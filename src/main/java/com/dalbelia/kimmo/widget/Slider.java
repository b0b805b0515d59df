/*
 * Horizontal 0 to 100 slider drawn as a track with a left cap, a fill bar and a pointer laid over
 * it. update moves the pointer and fill, colors the cap and fill by value and notifies the
 * SliderListener; setValue and SliderDragListener both go through it.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.shop.ColorPalette;

public final class Slider extends Table
{
	private Image background;
	private Image leftImage;
	private Image fillImage;
	private Image pointerImage;
	/**
	 * Track width from the first pack, used both to place the pointer and to turn a touch x into a
	 * value.
	 */
	final float trackWidth;
	
	private int value;
	
	private SliderListener listener;
	
	
	public Slider(int initialValue)
	{
		background = new Image(TextureManager.findUiRegion("slider_bcg"));
		leftImage = new Image(TextureManager.findUiRegion("slider_left"));
		fillImage = new Image(TextureManager.findUiRegion("slider_main"));
		pointerImage = new Image(TextureManager.findUiRegion("color_slider_pointer"));
		
		add(background);
		pack();		
		trackWidth = background.getWidth();
		
		leftImage.setPosition(3, getHeight()/2f - leftImage.getHeight()/2f);
		// No listener is set yet at this point, so the initial value fires no callback.
		update(initialValue);
			
		addActor(leftImage);
		addActor(fillImage);
		addActor(pointerImage);

		addListener(new SliderDragListener(this));
	}	
	
	
	public final void setValue(int value)
	{
		this.value = value;
		update(value);
	}
	
	
	public final void setListener (SliderListener listener)
	{
		this.listener = listener;
	}
	
		
	final void update(int value)
	{
		this.value = value;
		
		// With a 200-wide track, value 50 and a 20-wide pointer, xPos is 100 - 10 = 90, centering
		// the pointer at 100. Value 0 gives -10, so the fill width is clamped to 0.
		float xPos =  trackWidth * value / 100f - pointerImage.getWidth()/2f;
		pointerImage.setPosition(xPos, getHeight()/2f - pointerImage.getHeight()/2f);
		
		fillImage.setWidth(xPos < 0 ? 0f : xPos);
		fillImage.setPosition(leftImage.getX()+leftImage.getWidth()-2, getHeight()/2f - fillImage.getHeight()/2f);
		
		if(this.value < 35)
		{
			leftImage.setColor(ColorPalette.RED); fillImage.setColor(ColorPalette.RED);
		}
		
		else if(this.value >= 35 && this.value < 65)
		{			
			leftImage.setColor(ColorPalette.ORANGE); fillImage.setColor(ColorPalette.ORANGE);
		}
		
		else if(this.value >= 65)
		{
			leftImage.setColor(ColorPalette.GREEN); fillImage.setColor(ColorPalette.GREEN);
		}
		
		if(listener != null)
			listener.onValueChanged(value);
				
	}
}
