/*
 * Handles LockableButton clicks. While the button is enabled and has no running actions, a click
 * plays a short dip-and-rise move and the click sound, then calls the ButtonClickListener.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class LockableButtonClickHandler extends ClickListener
{
	private LockableButton button;
	private ButtonClickListener listener;
	
	
	LockableButtonClickHandler(LockableButton button, ButtonClickListener listener)
	{
		this.button = button;
		this.listener = listener;
	}
	
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		//one animation at a time and no touch control when disabled
		if(!button.isDisabled() && button.getActions().size == 0)
		{
			// The button moves 5 units down and back up over 0.3 s, ending where it began. Clicks
			// are ignored until the move ends, as they are during a setDisabled fade.
			button.addAction(Actions.sequence(
					Actions.moveBy(0f, -5f, 0.15f, Interpolation.pow3In),
					Actions.moveBy(0f, 5f, 0.15f, Interpolation.pow3Out)
					));
								
			SoundManager.playButtonClick();
			
			listener.onButtonClicked(button);
		}
	}
}
