/*
 * Holds a default pet position and three decrease rates, each rate drawn once, from 1 to 3, when
 * the class loads.
 */
package com.dalbelia.kimmo.shop;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public final class RoomDefaults {

    public static final Vector2 defaultPetPosition = new Vector2(160f, 140f);
    public static final int foodDecreaseRate = MathUtils.random(1, 3);
    public static final int funDecreaseRate = MathUtils.random(1, 3);
    public static final int energyDecreaseRate = MathUtils.random(1, 3);

}
