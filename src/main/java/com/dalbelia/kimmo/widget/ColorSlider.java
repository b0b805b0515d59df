/*
 * A horizontal slider: a background image is stacked with a saturation track and an alpha track,
 * and a pointer image sits on top. Touch input goes to a SaturationDragListener, which moves the
 * pointer and reports a value to the SaturationListener. Code can also place the pointer with
 * setFraction and tint the saturation track with setTrackColor.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.TextureManager;

public final class ColorSlider extends LayoutTable {
    private Image track;
    private Image saturationTrack;
    private Image alphaTrack;

    /**
     * Package-private so SaturationDragListener can move it directly.
     */
    Image pointer;

    public ColorSlider(SaturationListener listener) {
        track = new Image(TextureManager.findUiRegion("slider_bcg"));
        saturationTrack = new Image(TextureManager.findUiRegion("color_s_slider_bcg"));
        alphaTrack = new Image(TextureManager.findUiRegion("color_s_alpha_slider_bcg"));

        pointer = new Image(TextureManager.findUiRegion("color_slider_pointer"));

        add(track);
        // Packing after only the background track makes the track's size the widget's size, which
        // the centring and the pointer maths below rely on.
        pack();


        addCentered(saturationTrack);
        addCentered(alphaTrack);

        // Centres the pointer vertically, using the height that pack gave the widget.
        pointer.setPosition(0, (getHeight() / 2) - pointer.getHeight() / 2);


        addListener(new SaturationDragListener(this, listener));
        // Added as a free actor after the listener, so the pointer draws above the tracks and
        // stays out of the table layout.
        addActor(pointer);
    }

    public final void setFraction(float value) {
        if (value < 0) {
            value = 0f;
        }
        if (value > 1) {
            value = 1;
        }
        // The value is clamped to 0..1 and the pointer's centre is placed at value times width;
        // with width 200 and value 0.25, the centre sits at 50.
        float x = value * getWidth();
        pointer.setX(x - pointer.getWidth() / 2);
    }


    public final void setTrackColor(Color color) {
        saturationTrack.setColor(color);
    }
}
