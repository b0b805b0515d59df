/*
 * Runs alchemy progression from static methods over one AlchemyState held by a single instance,
 * which init must create before any other call. createPotion builds an order-independent key from
 * three ingredients with buildRecipeKey and matches it against the potion types. It then adds the
 * potion size's weight as experience and, on reaching the threshold, levels up, pays coins,
 * advances the pet and shows a reward notification. applyPotionEffect later turns a drunk potion's
 * type into pet stat changes and effects.
 */
package com.dalbelia.kimmo.alchemy;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Sort;
import com.dalbelia.kimmo.e.shelf.Cauldron;
import com.dalbelia.kimmo.e.shelf.PotionItem;
import com.dalbelia.kimmo.manager.TweenFactory;
import com.dalbelia.kimmo.notification.NotificationManager;
import com.dalbelia.kimmo.notification.reward.RewardAmount;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.NotificationType;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.proguard.enums.PotionSize;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.proguard.enums.RewardType;
import com.dalbelia.kimmo.proguard.state.professions.AlchemyState;
import com.dalbelia.kimmo.state.CoinsManager;

public final class AlchemyManager {

    private static AlchemyManager instance;

    public static void init(AlchemyState alchemyState) {
        instance = new AlchemyManager(alchemyState);
    }

    private AlchemyState alchemyState;

    private AlchemyManager(AlchemyState alchemyState) {
        this.alchemyState = alchemyState;
    }

    public static int getLevel() {
        return instance.alchemyState.level;
    }

    public static long getPotionsMadeCount(PotionType potionType) {
        return instance.alchemyState.getPotionsMadeCount(potionType);
    }

    public static long getAllPotionsMadeCount() {
        return instance.alchemyState.getAllPotionsMadeCount();
    }

    /**
     * A potion is created and counted even when no recipe matches.
     */
    public static PotionItem createPotion(Cauldron cauldron, String ingredient1, String ingredient2, String ingredient3)  {
        PotionSize potionSize;
        PotionType potionType = PotionType.UNKNOWN;

        String recipe = buildRecipeKey(ingredient1, ingredient2, ingredient3);

        // Types are scanned in declaration order and the first whose recipe equals the key wins;
        // with no match the type stays UNKNOWN, whose size then sets the experience gained.
        for (PotionType p : PotionType.values()) {
            if (p.getRecipe().equals(recipe)) {
                potionType = p;
                break;
            }
        }

        potionSize = potionType.getPotionSize();

        // Experience needed for the next level grows with the current level
        int expNeeded = (getLevel() != 0
                ? (getLevel() == 1
                   ? 2
                   : (getLevel() > 1 && getLevel() < 30)
                     ? PotionSize.SMALL.getWeight() * 3
                     : (getLevel() >= 30) && (getLevel() < 60)
                        ? PotionSize.MEDIUM.getWeight() * 3
                        : PotionSize.BIG.getWeight() * 3 )
                : 1 );
        // Thresholds from the expression above: level 0 needs 1, level 1 needs 2, levels 2 to 29
        // need three SMALL weights, 30 to 59 three MEDIUM weights, 60 and above three BIG weights.
        instance.alchemyState.experience += potionSize.getWeight();

        // At level 100 no level is gained but experience keeps growing; on level-up the counter
        // resets to zero, so any surplus over the threshold is dropped.
        if (instance.alchemyState.experience >= expNeeded && getLevel() < 100) {
            instance.alchemyState.experience = 0;
            instance.alchemyState.level++;

            CoinsManager.addReward(CoinsReward.ALCHEMY_LEVEL_UP);

            // The boolean result, read as whether the pet levelled, adds a pet-level entry and the
            // pet coin value to the notification.
            boolean levelUpPet = PetController.addExperience();

            Array<RewardAmount> rewardAmounts = new Array<RewardAmount>();

            // The notified total is the alchemy reward plus the pet reward when the pet levelled;
            // only the alchemy reward is credited in this method.
            int coinsReward = CoinsReward.ALCHEMY_LEVEL_UP.getValue();
            if (levelUpPet) {
                rewardAmounts.add(new RewardAmount(PetController.getLevel(), RewardType.PET_LEVEL));
                coinsReward += CoinsReward.PET_LEVEL_UP.getValue();
            }
            // Read after the increment, so the notification shows the new level.
            rewardAmounts.add(new RewardAmount(getLevel(), RewardType.ALCHEMY_LEVEL));
            rewardAmounts.add(new RewardAmount(coinsReward, RewardType.COINS));

            NotificationManager.showWithRewards(NotificationType.LEVEL_UP, rewardAmounts);

            TweenFactory.logEvent("AlchemyManager", "level up", null, (long) (getLevel()));
        }

        PotionItem potionItem = new PotionItem(cauldron, potionType);
        // Every call counts one potion of its type, UNKNOWN included, feeding both made-count
        // getters.
        instance.alchemyState.countPotion(potionType);

        TweenFactory.logEvent("AlchemyManager", "potion made", potionItem.getPotionType().name(), null);

        return potionItem;
    }

    /**
     * Types without a case leave the pet unchanged; only CURE and FUN also switch the pet to the
     * drinking activity.
     */
    public static void applyPotionEffect(PotionType potionType) {
        switch (potionType) {
            case MAX:
                PetController.increaseStat(PetStateType.FOOD, 100);
                PetController.increaseStat(PetStateType.FUN, 100);
                PetController.increaseStat(PetStateType.ENERGY, 100);
                break;
            case SMALL_MAX:
                PetController.increaseStat(PetStateType.FOOD, 25);
                PetController.increaseStat(PetStateType.FUN, 25);
                PetController.increaseStat(PetStateType.ENERGY, 25);
                break;
            case CURE:
                PetEffects.removeEffect(PetStaticEffect.SICK);
                PetController.setActivityState(PetActivityState.DRINKING);
                break;
            case FUN:
                PetController.increaseStat(PetStateType.FUN, 60);
                PetController.setActivityState(PetActivityState.DRINKING);
                break;
            case ENERGY:
                PetController.increaseStat(PetStateType.ENERGY, 60);
                break;
            case UNKNOWN:
                // Unknown mixture: usually harmful, otherwise boosts a random stat
                final int num = MathUtils.random(100);
                // MathUtils.random(100) yields 0 to 100 inclusive, so 71 to 100, 30 of 101 values,
                // take the boost branch and the rest makes the pet sick and dirty and lowers food,
                // fun and energy by 100.
                if (num > 70) {
                    PetStateType[] petStateTypes = PetStateType.values();

                    // Any stat index from 0 to length minus 1 can be chosen, raised by a random 0
                    // to 100.
                    int index = MathUtils.random(petStateTypes.length - 1);
                    PetController.increaseStat(petStateTypes[index], MathUtils.random(100));
                } else {
                    PetEffects.addEffect(PetStaticEffect.SICK);
                    PetEffects.addEffect(PetStaticEffect.DIRTY);
                    PetController.decreaseStat(PetStateType.FOOD, 100);
                    PetController.decreaseStat(PetStateType.FUN, 100);
                    PetController.decreaseStat(PetStateType.ENERGY, 100);
                }
                break;
        }
    }

    /**
     * SMALL and any unlisted size give 0.
     */
    public static int getSizeBonus(PotionSize potionSize) {
        switch (potionSize) {
            case MEDIUM: return 30;
            case BIG: return 60;
            case SPECIAL: return 100;
        }

        return 0;
    }

    /**
     * Sorting before joining makes argument order irrelevant: ("b","a","c") and ("c","b","a") both
     * give a,b,c with commas only between entries.
     */
    public static String buildRecipeKey(String first, String second, String third) {
        Array<String> list = new Array<String>();

        list.add(first);
        list.add(second);
        list.add(third);

        Sort.instance().sort(list);

        String key = "";
        int i = 0;
        for (String string : list) {
            if (i > 0)
                key += ",";
            key += string;
            i++;
        }


        return key;
    }

}
