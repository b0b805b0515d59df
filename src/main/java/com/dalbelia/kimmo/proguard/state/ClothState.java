/*
 * Records one worn clothing item as a colour string and a variant number.
 */
package com.dalbelia.kimmo.proguard.state;

/**
 * Part of {@link PetState}
 */
public class ClothState {

    public int version;

    public String color;

    public ClothState() {}

    public ClothState(String color, int version) {
        this.color = color;
        this.version = version;
    }

    /**
     * Equality looks at the variant alone, so two items that differ only in colour count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ClothState && version == ((ClothState) obj).version;
    }
}
