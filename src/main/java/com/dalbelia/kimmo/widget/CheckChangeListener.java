/*
 * Receives a CheckBox's new state after a click; setChecked does not call it.
 */
package com.dalbelia.kimmo.widget;

public interface CheckChangeListener
{
	void onCheckChanged(boolean state);
}
