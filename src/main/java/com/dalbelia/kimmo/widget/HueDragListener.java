/*
 * Turns touches on a NameLabel into hue values. Both a touch-down and each later drag move the
 * label's pointer to the touch x, clamped to the label's width, and then report the pointer centre
 * as a fraction of that width to the ColorPickListener.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class HueDragListener extends DragListener {
    private NameLabel slider;
    private ColorPickListener callback;

    HueDragListener(NameLabel slider, ColorPickListener callback) {
        this.slider = slider;
        this.callback = callback;
    }

    /**
     * Clamps x to 0..width and centres the pointer there. With width 200 and x = 250, x becomes
     * 200 and the reported value is 1.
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

        // The value is read back from the pointer's position, so it equals the clamped x divided
        // by the width.
        float v = (slider.pointer.getX() + slider.pointer.getWidth() / 2) / slider.getWidth();
        callback.onHueChanged(v);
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

        float v = (slider.pointer.getX() + slider.pointer.getWidth() / 2) / slider.getWidth();
        callback.onHueChanged(v);
        // The base listener's return value decides whether this touch is taken, and so whether
        // drag events follow.
        return super.touchDown(event, x, y, pointer, button);
    }
}
