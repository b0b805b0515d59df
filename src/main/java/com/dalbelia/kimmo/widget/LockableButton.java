/*
 * ImageButton that, when disabled, fades to 75% alpha and shows a lock icon, either centered or at
 * the given lockPosition. Enabling it fades it back and removes the icon. Presses go through
 * LockableButtonClickHandler, which ignores them while the button is disabled.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.resources.TextureManager;

/** Button that can be locked until later! Also has a callback. */
public final class LockableButton extends ImageButton
{
	private Image lockIcon;
	private Vector2 lockPosition;
	
	
	public LockableButton(ButtonClickListener listener, String regionName, Vector2 lockPosition)
	{
		this(listener, regionName);
		this.lockPosition = lockPosition;
	}
	
	
	public LockableButton(ButtonClickListener listener, String regionName)
	{
		super(CompatUtils.createButtonStyle(regionName));
		addListener(new LockableButtonClickHandler(this, listener));
	}
	

	@Override
	public final void setDisabled(boolean disabled)
	{
		super.setDisabled(disabled);
		
		if(disabled)
		{
			// The icon is created on the first lock and reused on later ones.
			if(lockIcon == null)
				lockIcon = new Image(TextureManager.findUiRegion("notif_locked"));
			
			if(lockPosition == null)
				lockIcon.setPosition(getWidth()/2 - lockIcon.getWidth()/2, getHeight()/2 - lockIcon.getHeight()/2);
			else
				lockIcon.setPosition(lockPosition.x, lockPosition.y);
			
			addAction(Actions.alpha(0.75f));
			addActor(lockIcon);
		}
		
		else
		{
			addAction(Actions.alpha(1f));
			
			if(lockIcon != null)
				lockIcon.remove();
		}
	}
}
