/*
 * Seven plain constants naming cloth types, from HAT to TAKE_OFF_CLOTH.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum ClothType {
    HAT, GLASSES, SHIRT, PANTS, NECKLACE, FEATURE, TAKE_OFF_CLOTH
}
