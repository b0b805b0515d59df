/*
 * Mutable holder pairing a long value with a RequirementType; both public fields are set by the
 * constructor.
 */
package com.dalbelia.kimmo.proguard;

import com.dalbelia.kimmo.proguard.enums.RequirementType;

public class Requirement {
    public long value;
    public RequirementType type;

    public Requirement(long value, RequirementType type) {
        this.value = value;
        this.type = type;
    }
}
