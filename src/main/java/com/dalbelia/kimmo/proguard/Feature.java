/*
 * Mutable holder pairing a long value with a FeatureType; both public fields are set by the
 * constructor.
 */
package com.dalbelia.kimmo.proguard;

import com.dalbelia.kimmo.proguard.enums.FeatureType;

public class Feature {
    public long value;
    public FeatureType type;

    public Feature(long value, FeatureType type) {
        this.value = value;
        this.type = type;
    }
}
