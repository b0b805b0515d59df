/*
 * Five plain direction constants: UP, DOWN, LEFT, RIGHT and NONE.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum Direction {
    UP, DOWN, LEFT, RIGHT, NONE
}
