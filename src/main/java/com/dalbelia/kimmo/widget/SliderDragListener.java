/*
 * Turns touches on a Slider into values. On touch-down and on each drag, it clamps the local x to
 * the track, scales it to a whole number from 0 to 100 and passes it to Slider.update. For
 * example, x 150 on a 200 track gives 75, and x -10 gives 0.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class SliderDragListener extends DragListener
{
	private Slider slider;
	
	
	SliderDragListener(Slider slider)
	{
		this.slider = slider;
	}
	
	
	@Override
	public final void drag(InputEvent event, float x, float y, int pointer)
	{
	    x = x < 0 ? 0 : x;
	    x = x > slider.trackWidth ? slider.trackWidth : x;
	    int val = (int)((x / slider.trackWidth) * 100);
	    slider.update(val);
	}
	
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
	    float clampedX = x < 0 ? 0 : x;
	    clampedX = clampedX > slider.trackWidth ? slider.trackWidth : clampedX;
	    int val = (int)((clampedX / slider.trackWidth) * 100);
	    slider.update(val);
		
		return super.touchDown(event, x, y, pointer, button);
	}
}
