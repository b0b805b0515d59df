/*
 * Two plain constants, FAIL and RECORD, with no fields or methods.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum Completed {
    FAIL,
    RECORD
}
