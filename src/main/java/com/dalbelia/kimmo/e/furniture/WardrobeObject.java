package com.dalbelia.kimmo.e.furniture;

import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class WardrobeObject extends HintedItem {

    public WardrobeObject(Place place) {
        // Tapping the wardrobe opens the clothes screen; it has no drag listener.
        super(place, PlaceObjectType.WARDROBE, true);
        addTapListener(new WardrobeClickListener(this));
    }
}
