/*
 * Two growth stages, each holding a start level returned by getValue: BABY 0 and ADULT 18.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum PetGrowthType {
    BABY(0), ADULT(18);

    private int startLevel;

    PetGrowthType(final int startLevel) {
        this.startLevel = startLevel;
    }

    public final int getValue() {
        return startLevel;
    }
}
