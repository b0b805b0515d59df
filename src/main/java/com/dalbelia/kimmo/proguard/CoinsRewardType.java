/*
 * Four reward categories, GENERAL, CARE, PROFESSION and MINI_GAME, carried by CoinsReward.
 */
package com.dalbelia.kimmo.proguard;

public enum CoinsRewardType {
    GENERAL,
    CARE,
    PROFESSION,
    MINI_GAME
}
