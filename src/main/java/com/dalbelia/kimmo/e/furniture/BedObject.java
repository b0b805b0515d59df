package com.dalbelia.kimmo.e.furniture;

import com.dalbelia.kimmo.decor.PetItem;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.place.room.BedroomPlace;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

public final class BedObject extends PetItem {

    public BedObject(Place place) {
        super(place, PlaceObjectType.BED);
    }

    /**
     * A pet put to bed lies IN_BED, or falls asleep when the light is off and its energy is below
     * 100. A pet put back asleep on the first visit gets its sleep ticking and animation again.
     */
    @Override
    public void placeBaby(PetBase pet) {
        super.placeBaby(pet);

        if (((BedroomPlace) getContext()).floorLamp.isLightOff() &&
                PetController.getStat(PetStateType.ENERGY) < 100)
            PetController.setActivityState(PetActivityState.SLEEPING);
        else
            PetController.setActivityState(PetActivityState.IN_BED);
    }
}
