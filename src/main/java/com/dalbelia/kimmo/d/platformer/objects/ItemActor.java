/*
 * Item actor built from a named skeleton, reporting bounds offset by its parent's position so
 * segments can test overlaps with the player.
 */
package com.dalbelia.kimmo.d.platformer.objects;

import com.badlogic.gdx.math.Rectangle;
import com.dalbelia.kimmo.game.GameObject;

public class ItemActor extends GameObject {
    public ItemActor(String skeleton) {
        super(skeleton);
    }

    @Override
    public final Rectangle getBounds() {
        bounds.x = getParent().getX() + getX();
        bounds.y = getParent().getY() + getY();

        return bounds;
    }
}
