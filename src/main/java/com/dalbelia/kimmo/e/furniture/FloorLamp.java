/*
 * Keeps the light's state and reports each change to the SleepListener given at construction. The
 * flag is set before the listener is called, so a listener that reads isLightOff sees the new
 * state.
 */
package com.dalbelia.kimmo.e.furniture;

import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.place.room.SleepListener;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

/** Floor lamp: tapping it switches the light, which puts the room to sleep or wakes it. */
public final class FloorLamp extends HintedItem {

    private SleepListener listener;
    /**
     * False by default, so a new lamp starts with its light on.
     */
    private boolean lightOff;

    public FloorLamp(Place place, SleepListener listener) {
        super(place, PlaceObjectType.FLOOR_LAMP, true);
        this.listener = listener;
        addTapListener(new FloorLampClickListener(this));
    }

    public final void turnOff() {
        lightOff = true;
        listener.onSleep();
    }

    public final void turnOn() {
        lightOff = false;
        listener.onWakeUp();
    }

    public final boolean isLightOff() {
        return lightOff;
    }
}
