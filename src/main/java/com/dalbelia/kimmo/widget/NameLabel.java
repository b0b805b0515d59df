/*
 * A horizontal hue slider made of a background track, a hue track and a pointer image. Touches go
 * through HueDragListener to the ColorPickListener, and setFraction places the pointer from code.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.TextureManager;

public final class NameLabel extends LayoutTable {
    private Image track;
    /**
     * Package-private so HueDragListener can move it.
     */
    Image pointer;
    private Image hueTrack;

    public NameLabel(ColorPickListener pickHue) {
        track = new Image(TextureManager.findUiRegion("slider_bcg"));
        hueTrack = new Image(TextureManager.findUiRegion("color_h_slider_bcg"));

        pointer = new Image(TextureManager.findUiRegion("color_slider_pointer"));

        add(track);
        // Packing after the background sets the widget's size, which the pointer's vertical
        // centring and all fraction maths use.
        pack();

        addCentered(hueTrack);

        pointer.setPosition(0, (getHeight() / 2) - pointer.getHeight() / 2);
        addListener(new HueDragListener(this, pickHue));
        addActor(pointer);


    }

    public final void setFraction(float value) {
        if (value < 0) {
            value = 0f;
        }
        if (value > 1) {
            value = 1;
        }
        // Clamps the value to 0..1 and centres the pointer at value times width; with width 300
        // and value 0.5, the centre sits at 150.
        float x = value * getWidth();
        pointer.setX(x - pointer.getWidth() / 2);
    }
}
