/*
 * Power-up kinds, each with a number that PowerUp.textureName turns into a texture name.
 */
package com.dalbelia.kimmo.gameplay.objects;

public enum PowerUpType {
    LONGER_PADDLE(1),
    BOTTOM_BAR(2),
    FASTER_BALL(3),
    FIRE_BALL(4),
    MORE_BALLS_x3(5);

    private final int value;

    PowerUpType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
