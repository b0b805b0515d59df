/*
 * Receives each value that Slider.update applies, whether it comes from code or from touch.
 */
package com.dalbelia.kimmo.widget;

public interface SliderListener
{
	void onValueChanged(int value);
}
