/*
 * Table that shows a done or not-done icon for its checked flag, which CheckBoxClickListener flips
 * on click. Each update clears the table, adds the icon for the state and re-attaches the click
 * listener.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.resources.TextureManager;

/** Simple checkbox class. Switches the passed in boolean in this class. */
public final class CheckBox extends Table
{
	CheckChangeListener listener;
	
	boolean checked;
	
	private ClickListener clickListener;
	
	
	public CheckBox(boolean initialState)
	{
		setChecked(initialState);
	}
	

	public final boolean isChecked()
	{
		return checked;
	}
	

	public final void setChecked(boolean checked)
	{
		this.checked = checked;
		// Each call swaps in a new click listener, and no change callback is made from here.
		clickListener = new CheckBoxClickListener(this);
		update(checked);
	}
	

	public final void setListener(CheckChangeListener listener)
	{
		this.listener = listener;
	}
	

	final void update(boolean newState)
	{
		Image boxImage = newState
						 ? new Image(TextureManager.findUiRegion("icon_fitness_done"))
						 : new Image(TextureManager.findUiRegion("icon_fitness_not_done"));
		
		clear();
		add(boxImage);
		pack();
		// Needed after every clear(), which removes the actor's listeners along with its children.
		addListener(clickListener);
	}	
}
