/*
 * Block kinds, each with a number that Block uses to build its texture name.
 */
package com.dalbelia.kimmo.gameplay.objects;

public enum BlockType {
    NORMAL(1),
    MORE_HP_x2(2),
    COIN(3),
    EXPLODE_AROUND(4),
    EXPLODE_ALL_BELOW(5);

    private final int value;

    BlockType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
