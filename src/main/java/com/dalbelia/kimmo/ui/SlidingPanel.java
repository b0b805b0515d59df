/*
 * Moves a panel between y 0 at its anchor x and a hidden spot just below y 0, either at once or
 * with a timed move.
 */
package com.dalbelia.kimmo.ui;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.widget.LayoutTable;

public abstract class SlidingPanel extends LayoutTable {
    private Vector2 anchorPosition;
    
    // Remembers the anchor and starts hidden below the screen.
    public final void setPosition(Vector2 position) {
        // Both slides reuse only the anchor's x, because slideIn always ends at y 0.
        super.setPosition(position.x, position.y);
        
        // Keeps the caller's vector itself, so later changes to that vector move the anchor.
        this.anchorPosition = position;
        // Starts hidden at minus the height, for example -120 for a 120-tall panel.
        setPosition(position.x, -getHeight());
    }
    
    public final void slideIn(float duration) {
        // Until setPosition(Vector2) has been called there is no anchor, and both slides do
        // nothing.
        if (anchorPosition != null) {
            // A zero duration jumps at once instead of adding an action.
            if (duration == 0) {
                setPosition(anchorPosition.x, 0);
            } else {
                addAction(CompatUtils.moveToAction(duration,
                        new Vector2(anchorPosition.x, 0)));
            }
        }
    }
    
    public final void slideOut(float duration) {
        if (anchorPosition != null) {
            if (duration == 0) {
                setPosition(anchorPosition.x, -getHeight());
            } else {
                addAction(CompatUtils.moveToAction(duration,
                        new Vector2(anchorPosition.x, -getHeight())));
            }
        }
    }
}
