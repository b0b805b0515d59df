package com.dalbelia.kimmo.shop;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public final class RoomDefaults {

    public static final Vector2 defaultPosition = new Vector2(160f, 140f);
    /**
     * Each is drawn once at class initialization, from 1 to 3 inclusive, then stays fixed.
     */
    public static final int randomChoice1 = MathUtils.random(1, 3);
    public static final int randomChoice2 = MathUtils.random(1, 3);
    public static final int randomChoice3 = MathUtils.random(1, 3);

}
