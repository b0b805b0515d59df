/*
 * Base for gym equipment that the player drags onto the pet to start training. The constructor
 * registers a GymDragListener, which moves the item and calls onRelease when the drag stops.
 * Subclasses only provide the training type that opens. On a drop over the pet, training opens if
 * the pet has enough energy and is not sick. Otherwise, or when the drop misses the pet, the item
 * snaps back to its anchor, and a pet left in the LIFTED state is switched to DROPPED.
 */
package com.dalbelia.kimmo.decor.gym;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.notification.NotificationManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.NotificationType;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;

public abstract class GymObject extends HintedItem {

    public GymObject(Place place, PlaceObjectType type) {
        super(place, type, true);
        dragListener = new GymDragListener(this);
        addDragListener(dragListener);
    }

    public abstract TrainingType getTrainingType();

    /**
     * Called by GymDragListener.dragStop.
     */
    public final void onRelease(InputEvent event) {
        if (PetController.overlaps(getBounds())) {
            // Both conditions come from PetController; for example, low energy alone makes
            // canTrain false.
            final boolean canTrain = !PetController.isEnergyLow() && !PetController.isSick();
            if (canTrain)
                GuiManager.openTraining(getTrainingType());
            else {
                // check notifications
                if (PetEffects.isSick())
                    NotificationManager.show(NotificationType.PET_IS_SICK);
                else if (PetController.isEnergyLow())
                    NotificationManager.show(NotificationType.TO_LOW_ENERGY);

                // return / change state
                snapToAnchor();
                // A LIFTED pet is set to DROPPED and its state is updated, so it does not stay
                // lifted after the failed drop.
                if (PetController.getActualActivityState() == PetActivityState.LIFTED) {
                    PetController.setActivityState(PetActivityState.DROPPED);
                    PetController.updateState();
                }
            }
        } else {
            // Same snap-back and LIFTED-to-DROPPED step as the failed-training path, but no
            // notification is shown.
            snapToAnchor();
            if (PetController.getActualActivityState() == PetActivityState.LIFTED) {
                PetController.setActivityState(PetActivityState.DROPPED);
                PetController.updateState();
            }
        }
        // Cancelled on every path.
        event.cancel();
    }
}
