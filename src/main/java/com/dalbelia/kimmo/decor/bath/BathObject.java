/*
 * Bath fixture that only passes its place and the BATH object type up to PetItem; it adds no
 * behaviour of its own.
 */
package com.dalbelia.kimmo.decor.bath;

import com.dalbelia.kimmo.decor.PetItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class BathObject extends PetItem {

    public BathObject(Place place) {
        super(place, PlaceObjectType.BATH);
    }
}
