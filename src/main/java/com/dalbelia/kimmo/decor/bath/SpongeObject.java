/*
 * Bath sponge that can be dragged; it owns the vector its SpongeDragListener reuses for pointer
 * unprojection on each event.
 */
package com.dalbelia.kimmo.decor.bath;

import com.badlogic.gdx.math.Vector3;
import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class SpongeObject extends DraggableItem {

    /**
     * Overwritten by SpongeDragListener on each drag event, so it holds no lasting state.
     */
    Vector3 touchPoint = new Vector3();

    public SpongeObject(Place place) {
        super(place, PlaceObjectType.SPONGE, true);
        addDragListener(new SpongeDragListener(this));
    }

}
