/*
 * Five places, each with an id from 0 to 4 equal to its ordinal, read through getId.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum PlaceType {
    ROOM(0),
    BATHROOM(1),
    GYM(2),
    KITCHEN(3),
    GARDEN(4);

    int id;

    PlaceType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
