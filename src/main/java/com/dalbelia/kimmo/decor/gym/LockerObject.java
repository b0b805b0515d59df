/*
 * Gym locker that passes its place, the LOCKER type and true to DraggableItem, with no added
 * behaviour.
 */
package com.dalbelia.kimmo.decor.gym;

import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class LockerObject extends DraggableItem {

    public LockerObject(Place place) {
        super(place, PlaceObjectType.LOCKER, true);
    }
}
