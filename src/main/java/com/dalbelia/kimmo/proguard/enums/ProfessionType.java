/*
 * Two plain profession constants, ALCHEMY and FITNESS, without fields or methods.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum ProfessionType {
    ALCHEMY, FITNESS
}
