/*
 * Maps each mini-game scoring event to a fixed point value, read through a final getter.
 */
package com.dalbelia.kimmo.proguard.minigames;

public enum ScoresReward {
    SPIKES_PER_HIT_WALL(1),
    CLOUDS_PER_METER(1),
    FOX_CLICKED(1),
    BLOCKS_PER_CELL(1),
    BLOCKS_PER_LINE(10),
    CONNECT_3_PER_TILE(1),
    CONNECT_3_4_IN_LINE(2),
    CONNECT_3_5_IN_LINE(3),
    HAUNTED_FOREST_PER_METER(1),
    HAUNTED_FOREST_BAT_SHOT(1),
    PLATFORMER_PER_METER(1),
    ARKANOID_PER_NORMAL_BLOCK(1),
    ARKANOID_PER_POWER_UP(3),
    /**
     * The lone semicolon ends the constant list, which Java allows after a trailing comma.
     */
    ;

    int scores;

    ScoresReward(int scores) {
        this.scores = scores;
    }

    public final int getScores() {
        return scores;
    }
}
