/*
 * Holds a single constant, FOOD, used as the type of Feature.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum FeatureType {
    FOOD
}
