/*
 * Four reward kinds, each mapped by getRewardImageName to an icon name such as ui_icon_coins for
 * COINS; the throwing default branch is reached by none of the four current constants.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum RewardType {
    PET_LEVEL, ALCHEMY_LEVEL, FITNESS_LEVEL, COINS;

    public final String getRewardImageName() {
        return switch (this) {
            case PET_LEVEL -> "ui_icon_pet";
            case ALCHEMY_LEVEL -> "ui_icon_alchemy";
            case FITNESS_LEVEL -> "ui_icon_fitness";
            case COINS -> "ui_icon_coins";
            default -> throw new RuntimeException("Reward type don't handled.");
        };
    }
}
