/*
 * Re-exports three of libGDX's built-in Color constants as references to the same instances.
 */
package com.dalbelia.kimmo.shop;

import com.badlogic.gdx.graphics.Color;

/**
 * Common color constants.
 */
public final class ColorPalette {

    public static final Color RED = Color.RED;
    public static final Color ORANGE = Color.ORANGE;
    public static final Color GREEN = Color.GREEN;

}
