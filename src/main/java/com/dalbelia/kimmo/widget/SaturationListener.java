/*
 * Receives the 0.5 to 1 value that SaturationDragListener derives from pointer position.
 */
package com.dalbelia.kimmo.widget;

public interface SaturationListener {
    public void onSaturationChanged(float value);
}
