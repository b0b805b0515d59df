/*
 * Handles a CheckBox click by playing the button sound, flipping the box's checked field and
 * redrawing the icon, then passing the new state to the box's listener if one is set.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class CheckBoxClickListener extends ClickListener
{
	private CheckBox checkBox;
	
	
	CheckBoxClickListener(CheckBox checkBox)
	{
		this.checkBox = checkBox;
	}
	
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		SoundManager.playButtonClick();
		checkBox.checked = !checkBox.checked;
		checkBox.update(checkBox.checked);
		
		if(checkBox.listener != null)
			checkBox.listener.onCheckChanged(checkBox.checked);
	}
}
