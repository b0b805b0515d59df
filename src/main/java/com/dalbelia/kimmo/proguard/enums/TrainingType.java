/*
 * Two plain training constants, BARBELLS and PUNCHINGBAG, without fields or methods.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum TrainingType {
    BARBELLS, PUNCHINGBAG
}
