/*
 * Actor whose bounds are its local position offset by its parent's position; it needs a parent
 * when called.
 */
package com.dalbelia.kimmo.d.platformer.objects;

import com.badlogic.gdx.math.Rectangle;
import com.dalbelia.kimmo.game.GameScreen;

public final class ChildActor extends GameScreen {
    @Override
    public Rectangle getBounds() {
        bounds.x = getParent().getX() + getX();
        bounds.y = getParent().getY() + getY();

        return bounds;
    }
}
