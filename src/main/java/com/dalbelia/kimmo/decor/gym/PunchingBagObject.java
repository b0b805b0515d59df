/*
 * Gym punching bag item whose drop onto the pet, handled by GymObject, opens punching bag
 * training.
 */
package com.dalbelia.kimmo.decor.gym;

import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;

public final class PunchingBagObject extends GymObject {

    public PunchingBagObject(Place place) {
        super(place, PlaceObjectType.PUNCHING_BAG);
    }

    /**
     * GymObject.onRelease opens the training for this type when the pet is able to train.
     */
    @Override
    public TrainingType getTrainingType() {
        return TrainingType.PUNCHINGBAG;
    }
}
