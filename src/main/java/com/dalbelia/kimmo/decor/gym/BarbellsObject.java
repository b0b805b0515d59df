/*
 * Gym barbells whose drop onto the pet, handled by GymObject, opens barbell training.
 */
package com.dalbelia.kimmo.decor.gym;

import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;

public final class BarbellsObject extends GymObject {

    public BarbellsObject(Place place) {
        super(place, PlaceObjectType.BARBELLS);
    }

    /**
     * GymObject.onRelease passes this value to GuiManager.openTraining.
     */
    @Override
    public TrainingType getTrainingType() {
        return TrainingType.BARBELLS;
    }
}
