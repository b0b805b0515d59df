/*
 * Holds a colour together with an integer HSV triple. Hue and saturation are read and written as
 * 0..1 fractions, and each setter rebuilds the colour from the triple through CompatUtils and
 * returns it.
 */
package com.dalbelia.kimmo.widget;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;

public class HueSatFilter {
    /**
     * Index 0 is on a 0..360 scale and index 1 on a 0..100 scale, as the getters' divisors show.
     * With the no-argument constructor all three values start at zero.
     */
    private int[] hsv = new int[3];
    private Color color;

    /**
     * Colour stays null until applyColor is called.
     */
    public HueSatFilter() {

    }

    public HueSatFilter(Color color) {
        this.color = color;
        hsv = CompatUtils.toHsvDegrees(color);
    }

    public float getHue() {
        return hsv[0] / 360f;
    }

    public float getSaturation() {
        return hsv[1] / 100f;
    }


    public Color getColor() {
        return color;
    }

    public void applyColor(Color color) {
        this.color = color;
        hsv = CompatUtils.toHsvDegrees(color);
    }

    public Color setHue(float v) {
        // The fraction is truncated to whole units; setHue(0.5) stores 180, and setHue(0.999)
        // stores 359.
        hsv[0] = (int) (v * 360);
        color = CompatUtils.hsvDegreesToColor(hsv[0], hsv[1], hsv[2]);
        return color;
    }

    public Color setSaturation(float percentage) {
        // Truncated to a whole percent; 0.756 stores 75, so getSaturation then returns 0.75 and
        // not the value that was passed in.
        int saturation = (int) (percentage * 100);
        this.hsv[1] = saturation;
        color = CompatUtils.hsvDegreesToColor(this.hsv[0], this.hsv[1], this.hsv[2]);
        return color;
    }
}
