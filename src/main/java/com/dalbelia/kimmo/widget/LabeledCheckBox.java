/*
 * Puts a CheckBox beside a translated, upper-cased label and forwards state queries, state changes
 * and listener registration to that box, so it behaves like a CheckBox with text.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.manager.I18nManager;

public final class LabeledCheckBox extends Table
{
	private CheckBox checkBox;
	private Label label;
	
	
	public LabeledCheckBox(boolean initialState, String message)
	{
		checkBox = new CheckBox(initialState);
		// The message key is translated first and only then upper-cased.
		label = new Label(I18nManager.translate(message).toUpperCase(), CompatUtils.createMediumLabelStyle(Color.WHITE));
		add(checkBox).padRight(10f); add(label);
		pack();
	}
	

	public final boolean isChecked()
	{
		return checkBox.isChecked();
	}
	

	public final void setChecked(boolean checked)
	{
		checkBox.setChecked(checked);
	}
	

	public final void setListener(CheckChangeListener listener)
	{
		checkBox.setListener(listener);
	}
	
}
