/*
 * Bath mirror that passes its place, the MIRROR type and true to DraggableItem, with no added
 * behaviour.
 */
package com.dalbelia.kimmo.decor.bath;

import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class MirrorObject extends DraggableItem {

    public MirrorObject(Place place) {
        super(place, PlaceObjectType.MIRROR, true);
    }
}
