/*
 * Defines each potion's id, size and recipe key. The constructor stores the size, picks a bottle
 * name from it through findBottle, and passes both ingredient names plus that bottle to
 * AlchemyManager.buildRecipeKey, so the key is built once during enum initialisation. The potion
 * name is derived from the constant name.
 */
package com.dalbelia.kimmo.proguard.enums;

import com.dalbelia.kimmo.alchemy.AlchemyManager;

public enum PotionType {
    /**
     * UNKNOWN has no ingredient names, so its recipe key is built only around bottle_v00.
     */
    UNKNOWN(0, PotionSize.SMALL, "", ""),
    SMALL_MAX(1, PotionSize.SMALL, "fruit_v01", "vegetable_v00"),
    CURE(2, PotionSize.SMALL, "fruit_v00", "vegetable_v01"),
    FOOD(3, PotionSize.MEDIUM, "vegetable_v03", "vegetable_v05"),
    ENERGY(4, PotionSize.MEDIUM, "fruit_v04", "fruit_v05"),
    FUN(5, PotionSize.MEDIUM, "vegetable_v03", "fruit_v05"),
    MAX(6, PotionSize.BIG, "vegetable_v06", "vegetable_v08");


    private int id;
    private String recipe;
    private PotionSize potionSize;

    PotionType(int id, PotionSize potionSize, String firstIngredient, String secondIngredient) {
        this.id = id;
        // Must run before the recipe line, because findBottle switches on potionSize; if it came
        // after, the switch would see null and throw.
        this.potionSize = potionSize;
        this.recipe = AlchemyManager.buildRecipeKey(firstIngredient, secondIngredient, findBottle());
    }

    public final int getId() {
        return id;
    }

    public final String getRecipe() {
        return recipe;
    }

    public final PotionSize getPotionSize() {
        return potionSize;
    }

    /**
     * Lower-cases the constant name, so MAX gives potion_max and SMALL_MAX gives potion_small_max.
     */
    public final String getPotionName() {
        return "potion_" + name().toLowerCase();
    }

    /**
     * SMALL falls to the default bottle_v00, so UNKNOWN, SMALL_MAX and CURE share it, while FOOD,
     * ENERGY and FUN get bottle_v01 and MAX gets bottle_v02.
     */
    private String findBottle() {
        return switch (potionSize) {
            case MEDIUM -> "bottle_v01";
            case BIG -> "bottle_v02";
            case SPECIAL -> "bottle_v03";
            default -> "bottle_v00";
        };
    }
}
