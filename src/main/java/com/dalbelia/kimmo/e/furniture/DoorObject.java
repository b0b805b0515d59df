package com.dalbelia.kimmo.e.furniture;

import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class DoorObject extends DraggableItem {

    public DoorObject(Place place) {
        // Draggable door with no listener of its own.
        super(place, PlaceObjectType.DOOR, true);
    }
}
