/*
 * Two plain constants, SOUNDS and MUSIC, with no fields or methods.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum SoundsType {
    SOUNDS, MUSIC
}
