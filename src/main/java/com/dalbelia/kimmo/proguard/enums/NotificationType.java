/*
 * Five plain notification constants, from LEVEL_UP to RECORD, without fields.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum NotificationType {
    LEVEL_UP, TO_LOW_ENERGY, PET_IS_SICK, FAIL, RECORD
}
