/*
 * Nine plain constants naming coin expenses, grouped by item, with no fields or methods.
 */
package com.dalbelia.kimmo.proguard;

public enum CoinsExpense {
    PET_CHANGE_COLOR,

    PLACE_OBJECT_BUY,
    PLACE_OBJECT_CHANGE_COLOR,

    FLOWER_BUY,
    FOOD_BUY,
    INGREDIENTS_BUY,

    CLOTH_BUY,
    CLOTH_CHANGE_COLOR,

    BACKGROUND_BUY
}
