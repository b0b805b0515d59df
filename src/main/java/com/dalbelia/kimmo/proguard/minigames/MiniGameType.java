/*
 * Lists each mini-game with the minimum score it needs for a level-up, read back through a final
 * getter.
 */
package com.dalbelia.kimmo.proguard.minigames;

public enum MiniGameType {
    SPIKES(20),
    CLOUDS(25),
    CATCH(15),
    BLOCKS(200),
    CONNECT3(150),
    HAUNTED_FOREST(20),
    PLATFORMER(50),
    ARKANOID(60);

    int minScoresToLevelUp;

    MiniGameType(int minScoresToLevelUp) {
        this.minScoresToLevelUp = minScoresToLevelUp;
    }

    public final int getMinScoresToLevelUp() {
        return minScoresToLevelUp;
    }
}
