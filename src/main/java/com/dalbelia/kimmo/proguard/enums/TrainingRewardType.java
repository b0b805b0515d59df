/*
 * Two plain training-reward constants, LEVEL_UP and GOLD, with no fields.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum TrainingRewardType {
    LEVEL_UP,
    GOLD
}
