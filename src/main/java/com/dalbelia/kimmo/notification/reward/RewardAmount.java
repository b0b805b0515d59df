/*
 * Pairs a number with the RewardType it counts, for example a coin amount with COINS.
 */
package com.dalbelia.kimmo.notification.reward;

import com.dalbelia.kimmo.proguard.enums.RewardType;

public final class RewardAmount {
    public int value;
    public RewardType rewardType;

    public RewardAmount(int value, RewardType rewardType) {
        this.value = value;
        this.rewardType = rewardType;
    }
}
