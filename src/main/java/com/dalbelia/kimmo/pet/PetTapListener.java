package com.dalbelia.kimmo.pet;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;

/**
 * A tap moves the pet to INTERACTING only from IDLE; in other states the tap is still consumed but
 * changes nothing.
 */
final class PetTapListener extends ActorGestureListener {

    private PetBase pet;

    PetTapListener(PetBase pet) {
        this.pet = pet;
    }

    // stop tap events from propagating up to the room or others and being used on top (screen) elements

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button)
    {
        event.stop();

        if (pet.petState.actualActivityState == PetActivityState.IDLE) {
            PetController.setActivityState(PetActivityState.INTERACTING);
        }
    }
}
