/*
 * Gym calendar that shows a hint; tapping it opens the fitness screen through
 * CalendarClickListener.
 */
package com.dalbelia.kimmo.decor.gym;

import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class CalendarObject extends HintedItem {

    public CalendarObject(Place place) {
        super(place, PlaceObjectType.CALENDAR, true);
        addTapListener(new CalendarClickListener(this));
    }
}
