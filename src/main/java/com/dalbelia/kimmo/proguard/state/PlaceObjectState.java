/*
 * Records the chosen variant and colour string of one furnishing inside a PlaceState, plus a
 * string map for extra per-object values.
 */
package com.dalbelia.kimmo.proguard.state;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Part of {@link PlaceState}
 */
public class PlaceObjectState {

    public int version;

    public String color;

    public ObjectMap<String, String> common = new ObjectMap<>();

    public PlaceObjectState() {

    }

    public PlaceObjectState(String color, int version) {
        this.color = color;
        this.version = version;
    }

    /**
     * Only the variant counts for equality; the colour and the common map are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof PlaceObjectState && version == ((PlaceObjectState) obj).version;
    }

    public String getCommon(String key) {
        return common.get(key);
    }

    public void putToCommon(String key, String value) {
        common.put(key, value);
    }
}
