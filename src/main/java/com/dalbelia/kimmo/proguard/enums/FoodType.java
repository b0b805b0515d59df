/*
 * Two plain food-kind constants, VEGETABLE and FRUIT, without fields or methods.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum FoodType {
    VEGETABLE, FRUIT
}
