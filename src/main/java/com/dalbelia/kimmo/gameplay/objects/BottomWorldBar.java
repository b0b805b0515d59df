/*
 * Game object with the bottom bar texture; Ball bounces off it.
 */
package com.dalbelia.kimmo.gameplay.objects;

import com.dalbelia.kimmo.game.GameObject;

public final class BottomWorldBar extends GameObject {

    public BottomWorldBar() {
        super("bottom_world_bar_v01");
    }

}
