/*
 * Three difficulty levels; getValue maps EASY, NORMAL and HARD to 1, 2 and 3, one more than each
 * ordinal.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum Difficulty {
    EASY,
    NORMAL,
    HARD;

    public final int getValue() {
        return switch (this) {
            case EASY -> 1;
            case NORMAL -> 2;
            case HARD -> 3;
            default -> 0;
        };
    }
}
