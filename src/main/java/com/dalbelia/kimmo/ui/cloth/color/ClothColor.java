/*
 * Stores a cloth item's colour both as a Color and as an int HSV array that is kept in step:
 * setColor derives the array, and setHue or setSaturation change one entry and rebuild the colour
 * from it. Equality and hash use only the cloth type and ignore the colour.
 */
package com.dalbelia.kimmo.ui.cloth.color;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.dalbelia.kimmo.proguard.enums.ClothType;

/**
 * Represents the colour of a cloth item
 */
public final class ClothColor
{
	public int version;
	public ClothType clothType;
	private Color color;
	private int[] hsv;

	public ClothColor(int version, ClothType clothType)
	{
		this.version = version;
		this.clothType = clothType;

		// Starts from a random colour so the HSV array is filled before any setter runs.
		setColor(CompatUtils.randomColor());
	}

	public final Color setHue(float percent)
	{
		// Hue is stored in truncated degrees, so 0.5 gives 180.
		hsv[0] = (int) (360 * percent);
		color = CompatUtils.hsvDegreesToColor(hsv[0], hsv[1], hsv[2]);

		return color;
	}

	public final Color setSaturation(float percent)
	{
		// Saturation is stored as a truncated value out of 100, so 0.25 gives 25.
		hsv[1] = (int) (percent * 100);
		color = CompatUtils.hsvDegreesToColor(hsv[0], hsv[1], hsv[2]);

		return color;
	}

	public final Color getColor()
	{
		return color;
	}

	public final void setColor(Color color)
	{
		this.color = color;
		hsv = CompatUtils.toHsvDegrees(color);
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		ClothColor clothColor = (ClothColor) o;
		return clothType == clothColor.clothType;
	}

	@Override
	public final int hashCode()
	{
		return clothType.hashCode();
	}
}
