/*
 * Pairs each coin reward with a CoinsRewardType category and a fixed coin amount, both set once by
 * the constructor and read through getters. Level-up amounts can also be looked up by LevelType
 * through a static switch, so a caller holding only the level kind need not pick the constant
 * itself.
 */
package com.dalbelia.kimmo.proguard;

import com.dalbelia.kimmo.proguard.enums.LevelType;

public enum CoinsReward {
    PET_LEVEL_UP(CoinsRewardType.GENERAL, 50),
    ALCHEMY_LEVEL_UP(CoinsRewardType.PROFESSION, 50),
    FITNESS_LEVEL_UP(CoinsRewardType.PROFESSION, 50),
    FITNESS_PER_TICKS(CoinsRewardType.PROFESSION, 20),
    BATH(CoinsRewardType.CARE, 20),
    SLEEP(CoinsRewardType.CARE, 20),
    FLOWER_WATER(CoinsRewardType.CARE, 50),
    SPIKES_COIN(CoinsRewardType.MINI_GAME, 1),
    CLOUDS_PER_METER(CoinsRewardType.MINI_GAME, 1),
    CLOUDS_RAINBOW_JUMP(CoinsRewardType.MINI_GAME, 1),
    CATCH_THE_FOX_CLICK(CoinsRewardType.MINI_GAME, 1),
    BLOCKS_PER_POINTS(CoinsRewardType.MINI_GAME, 1),
    CONNECT_3_PER_SCORES(CoinsRewardType.MINI_GAME, 1),
    PLATFORMER_PER_COIN(CoinsRewardType.MINI_GAME, 1),
    HAUNTED_FOREST_PER_POINTS(CoinsRewardType.MINI_GAME, 1),
    ARKANOID_GOLD_BLOCK_REWARD(CoinsRewardType.MINI_GAME, 1),
    ARKANOID_POWER_UP_REWARD(CoinsRewardType.MINI_GAME, 1);

    private final CoinsRewardType type;
    /**
     * Coin amount fixed per constant, for example 20 for BATH and 1 for every MINI_GAME constant.
     */
    private final int value;

    CoinsReward(CoinsRewardType type, int value) {
        this.type = type;
        this.value = value;
    }

    public final CoinsRewardType getType() {
        return type;
    }

    public final int getValue() {
        return value;
    }

    /**
     * ALCHEMY maps to ALCHEMY_LEVEL_UP and FITNESS to FITNESS_LEVEL_UP; PET and any other value
     * fall to PET_LEVEL_UP, so all three kinds currently yield 50. A null levelType throws
     * NullPointerException from the switch.
     */
    public static int getLevelUpRewardAmount(LevelType levelType) {
        return switch (levelType) {
            case ALCHEMY -> ALCHEMY_LEVEL_UP.value;
            case FITNESS -> FITNESS_LEVEL_UP.value;
            default -> PET_LEVEL_UP.value;
        };
    }
}
