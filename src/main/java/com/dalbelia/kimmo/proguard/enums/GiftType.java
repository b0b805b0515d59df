/*
 * Three plain gift kinds, COINS, FOOD and INGREDIENTS, with no fields.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum GiftType {
    COINS,
    FOOD,
    INGREDIENTS
}
