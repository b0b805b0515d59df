/*
 * Spine-animated actor whose bounds add its parent's position to its own local position, placing
 * it one level up in the actor tree.
 */
package com.dalbelia.kimmo.d.platformer.objects;

import com.badlogic.gdx.math.Rectangle;
import com.dalbelia.kimmo.widget.SpineWidget;

/** An animated actor */
public class AnimatedActor extends SpineWidget {
    public AnimatedActor(String fullPath) {
        super(fullPath, true);
    }

    @Override
    public final Rectangle getBounds() {
        // Needs a parent when called; only x and y are updated here.
        bounds.x = getParent().getX() + getX();
        bounds.y = getParent().getY() + getY();

        return bounds;
    }
}
