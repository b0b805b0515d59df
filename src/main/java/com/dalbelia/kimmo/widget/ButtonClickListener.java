/*
 * Called by LockableButtonClickHandler when an enabled, idle LockableButton is pressed.
 */
package com.dalbelia.kimmo.widget;

public interface ButtonClickListener
{
	void onButtonClicked(LockableButton button);
}
