/*
 * Adds each act delta to elapsed and shows the remaining share of time as a 0 to 100 bar value.
 * The listener fires the first time elapsed reaches time, and restart clears that so it can fire
 * again.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Countdown widget with an icon and a progress bar. Calls back once the time has run out. */
public final class CountdownWidget extends LayoutTable
{
	private CountdownListener completeListener;
	
	private Image image;
	private float time;
	private float elapsed;
	private boolean finished = false;
	private ProgressBar bar;
	
	
	public CountdownWidget(TextureRegionDrawable image, float time)
	{
		this.time = time;
		this.elapsed = 0f;
		
		this.image = new Image(image);
		bar = new ProgressBar();

		add(this.image).padRight(10f);
		add(bar);
		pack();
	}
	

	@Override
	public final void act(float delta)
	{
	    super.act(delta);
	    
	    elapsed += delta;
	    // Time 5 with elapsed 2 gives 60; after the end the value goes negative, for example -20
	    // at elapsed 6.
	    bar.setValue( (int)(((time-elapsed)/time)*100.0f) );
	    
	    if(!finished && elapsed >= time)
	    {
	    	finished = true;
	    	// A listener must be set before time runs out, because it is called here without a
	    	// null check.
	    	completeListener.complete();
	    }
	}
	
	
	public final void restart()
	{
		finished = false;
		elapsed = 0f;
		bar.setValue( 100 );
	}
	
	
	public final void setCompleteListener(CountdownListener listener)
	{
		this.completeListener = listener;
	}
	
	
	public final void setIcon(TextureRegionDrawable icon)
	{
		image.setDrawable(icon);
	}
}
