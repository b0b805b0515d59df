/*
 * Three level kinds, PET, ALCHEMY and FITNESS, switched on by CoinsReward.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum LevelType {
    PET, ALCHEMY, FITNESS
}
