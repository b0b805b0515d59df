/*
 * Receives the hue fraction, 0 to 1, that HueDragListener derives from its pointer position.
 */
package com.dalbelia.kimmo.widget;

public interface ColorPickListener {
    public void onHueChanged(float value);
}
