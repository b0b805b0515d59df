/*
 * Picks and grants one random gift reward when run, then queues a matching notification. A roll
 * from 1 to 3 selects coins, food or an alchemy ingredient. Food and ingredient names are a base
 * word plus a two-digit variant suffix, and ingredient variants depend on the current alchemy
 * level. Each reward is added to its manager before the notification is queued.
 */
package com.dalbelia.kimmo.decor;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.math.MathUtils;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.notification.NotificationQueue;
import com.dalbelia.kimmo.proguard.enums.GiftType;
import com.dalbelia.kimmo.proguard.enums.PotionSize;
import com.dalbelia.kimmo.resources.InventoryManager;
import com.dalbelia.kimmo.state.CoinsManager;

final class GiftRewardRunnable implements Runnable {
    private GiftTapListener handler;

    GiftRewardRunnable(GiftTapListener handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        GiftReward reward;

        // MathUtils.random(int, int) includes both ends, so 1, 2 and 3 each have a one-in-three
        // chance; 1 has no case and falls to default, which gives coins.
        int type = MathUtils.random(1, 3);
        switch (type) {
            case 2: {
                String rewardName;
                int amount;

                /** Random vegetables and fruit */
                int foodType = MathUtils.random(1, 2);
                // Fruit and vegetable are each chosen half the time; the variant suffix below is
                // appended to this base name.
                rewardName = foodType == 1 ? "fruit" : "vegetable";
                // roll spans 0..10, 11 values: 0-5 picks twoDigits(0) (6/11), 6-8 twoDigits(1) (3/11), 9-10
                // twoDigits(2) (2/11).
                int roll = MathUtils.random(0, 10);
                if (roll <= 5) {
                    rewardName += "_v" + CompatUtils.twoDigits(0);
                } else if (roll > 5 && roll <= 8) {
                    rewardName += "_v" + CompatUtils.twoDigits(1);
                } else {
                    rewardName += "_v" + CompatUtils.twoDigits(2);
                }

                // The quantity is 1 to 3 inclusive, the same range used for ingredients.
                amount = MathUtils.random(1, 3);
                InventoryManager.addFood(rewardName, amount);
                reward = new GiftReward(GiftType.FOOD, rewardName, amount);

                break;
            }
            case 3: {
                String rewardName;
                int amount;

                /** Random ingredients */
                int roll = MathUtils.random(0, 10);

                // Higher ingredient choices unlock with alchemy level. Below the MEDIUM bonus only
                // twoDigits(0) is possible. From MEDIUM up to BIG it is twoDigits(0) or twoDigits(1),
                // 6/11 against 5/11. At BIG or above it is the same 6/3/2 split as food.
                if (AlchemyManager.getLevel() >= AlchemyManager.getSizeBonus(PotionSize.MEDIUM)
                        && AlchemyManager.getLevel() < AlchemyManager.getSizeBonus(PotionSize.BIG)) {
                    if (roll <= 5) {
                        rewardName = "bottle_v" + CompatUtils.twoDigits(0);
                    } else {
                        rewardName = "bottle_v" + CompatUtils.twoDigits(1);
                    }
                } else if (AlchemyManager.getLevel() >= AlchemyManager.getSizeBonus(PotionSize.BIG)) {
                    if (roll <= 5) {
                        rewardName = "bottle_v" + CompatUtils.twoDigits(0);
                    } else if (roll > 5 && roll <= 8) {
                        rewardName = "bottle_v" + CompatUtils.twoDigits(1);
                    } else {
                        rewardName = "bottle_v" + CompatUtils.twoDigits(2);
                    }
                } else {
                    // Below the MEDIUM threshold the roll is not used and the first variant is
                    // always given.
                    rewardName = "bottle_v" + CompatUtils.twoDigits(0);
                }

                amount = MathUtils.random(1, 3);
                InventoryManager.addIngredient(rewardName, amount);
                reward = new GiftReward(GiftType.FOOD, rewardName, amount);

                break;
            }
            default: {
                /** Random coins */
                int coins = MathUtils.random(50, 150);
                CoinsManager.addCoins(coins);

                reward = new GiftReward(GiftType.COINS, "coins", coins);
            }
        }

        // Only coin rewards use the coin notification; every other reward shows an icon looked up
        // by its name, with its amount.
        if (reward.type != GiftType.COINS) {
            NotificationQueue.addRewardIcon(reward.name, reward.amount);
        } else {
            NotificationQueue.addCoins(reward.amount);
        }
    }
}
