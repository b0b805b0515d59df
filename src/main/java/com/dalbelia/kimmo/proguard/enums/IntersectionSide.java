/*
 * Four plain side constants: TOP, BOTTOM, LEFT and RIGHT, without behaviour.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum IntersectionSide {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
