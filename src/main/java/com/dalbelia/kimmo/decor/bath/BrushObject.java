/*
 * Bath brush that carries a hint and can be both dragged and tapped.
 */
package com.dalbelia.kimmo.decor.bath;

import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class BrushObject extends HintedItem {

    public BrushObject(Place place) {
        super(place, PlaceObjectType.BRUSH, true);
        // Kept in the inherited dragListener field as well as being registered.
        dragListener = new BrushDragListener(this);
        addDragListener(dragListener);
        // A tap only dismisses the hint.
        addTapListener(new BrushClickListener(this));
    }
}
