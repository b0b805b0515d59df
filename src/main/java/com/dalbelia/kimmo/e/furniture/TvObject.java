package com.dalbelia.kimmo.e.furniture;

import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class TvObject extends HintedItem {

    public TvObject(Place place) {
        // Tapping the tv opens the mini-games screen; it has no drag listener.
        super(place, PlaceObjectType.TV, true);
        addTapListener(new TvClickListener(this));
    }
}
