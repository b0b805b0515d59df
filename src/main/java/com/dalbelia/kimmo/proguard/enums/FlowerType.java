/*
 * Four plain flower constants, NONE first, then SUNFLOWER, CACTUS and SUNDEW.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum FlowerType {
    NONE, SUNFLOWER, CACTUS, SUNDEW
}
