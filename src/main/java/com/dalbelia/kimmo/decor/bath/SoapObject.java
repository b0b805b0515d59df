/*
 * Bath soap that can be dragged; a SoapDragListener attached in the constructor moves it and
 * counts soaping steps.
 */
package com.dalbelia.kimmo.decor.bath;

import com.badlogic.gdx.math.Vector3;
import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class SoapObject extends DraggableItem {

    /**
     * Package-private scratch vector that SoapDragListener overwrites on each drag event.
     */
    Vector3 touchPoint = new Vector3();

    public SoapObject(Place place) {
        super(place, PlaceObjectType.SOAP, true);
        addDragListener(new SoapDragListener(this));
    }
}
