/*
 * Turns touches on a ColorSlider into saturation values. A touch-down and each later drag clamp x
 * to the slider's width, centre the pointer there, and report the pointer centre divided by twice
 * the width plus 0.5 to the SaturationListener.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class SaturationDragListener extends DragListener {
    private ColorSlider slider;
    private SaturationListener callback;

    SaturationDragListener(ColorSlider slider, SaturationListener callback) {
        this.slider = slider;
        this.callback = callback;
    }

    /**
     * Clamps x to 0..width before moving the pointer, so the pointer centre never leaves the
     * slider.
     */
    @Override
    public final void drag(InputEvent event, float x, float y, int pointer) {
        if (x < 0) {
            x = 0f;
        }
        if (x > slider.getWidth()) {
            x = slider.getWidth();
        }
        slider.pointer.setX(x - slider.pointer.getWidth() / 2);

        // Maps the pointer position onto the range 0.5..1.
        float v = (slider.pointer.getX() + slider.pointer.getWidth() / 2) / (slider.getWidth() * 2);
        // With width 200 and the pointer centred at 100, the value is 100 / 400 + 0.5 = 0.75. At
        // the left edge it gives 0.5, and at the right edge 1.
        v += 0.5f;
        callback.onSaturationChanged(v);


    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The unclamped position is still handed to the base listener.
        float clampedX = x;
        if (clampedX < 0) {
            clampedX = 0f;
        }
        if (clampedX > slider.getWidth()) {
            clampedX = slider.getWidth();
        }
        slider.pointer.setX(clampedX - slider.pointer.getWidth() / 2);

        float v = (slider.pointer.getX() + slider.pointer.getWidth() / 2) / (slider.getWidth() * 2);
        v += 0.5f;
        callback.onSaturationChanged(v);
        // The base listener's return value decides whether this touch is taken, and so whether
        // drag events follow.
        return super.touchDown(event, x, y, pointer, button);
    }
}
