/*
 * Builds the gym with barbells, a punching bag, a locker and a calendar as tracked items.
 * Switching to either training UI plays the third theme, detaches every GymObject item from the
 * scene and resets the pet; switching to the standard UI plays the first theme. enterUi does
 * nothing more for the training types; for any other type it resets and re-adds each GymObject
 * item and sets the pet to idle.
 */
package com.dalbelia.kimmo.place.room;

import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.decor.gym.BarbellsObject;
import com.dalbelia.kimmo.decor.gym.CalendarObject;
import com.dalbelia.kimmo.decor.gym.GymObject;
import com.dalbelia.kimmo.decor.gym.LockerObject;
import com.dalbelia.kimmo.decor.gym.PunchingBagObject;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.pet2.PetAnimator;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.UiType;

public final class GymPlace extends Place {
    private BarbellsObject weights;
    private PunchingBagObject punchingBag;
    private LockerObject locker;
    private CalendarObject calendar;

    public GymPlace() {
        super(PlaceType.GYM);

        weights = new BarbellsObject(this);
        weights.dragTo(680, 40);
        addItem(weights);

        punchingBag = new PunchingBagObject(this);
        punchingBag.dragTo(180, 100);
        addItem(punchingBag);

        locker = new LockerObject(this);
        locker.dragTo(640, 180);
        addItem(locker);

        calendar = new CalendarObject(this);
        calendar.dragTo(200, 250);
        addItem(calendar);
    }

    @Override
    public void changeUi(UiType newType, UiType oldType) {
        super.changeUi(newType, oldType);

        // Training removes gym objects from the scene but keeps them in items, so enterUi can add
        // them back.
        switch (newType) {
            case TRAINING_BARBELLS:
            case TRAINING_PUNCHINGBAG:
                MusicManager.playTheme3();

                for (DraggableItem item : items) {
                    // isAssignableFrom on the item's class matches GymObject and any subclass of
                    // it; other items stay on screen.
                    if (GymObject.class.isAssignableFrom(item.getClass())) {
                        // remove only detaches the actor from its parent; the item stays in items.
                        item.remove();
                    }
                }

                // The pet trains at its start position, beside the punching bag.
                PetController.resetPosition();
                PetController.updateState();
                break;

            // Only the music changes here; items and the pet are restored by enterUi.
            case STANDARD:
                MusicManager.playTheme1();
                break;
        }
    }

    @Override
    public void enterUi(UiType uiType) {
        super.enterUi(uiType);

        // While still training, the gym objects stay detached and the pet and animation listener
        // are left as they are.
        if (uiType == UiType.TRAINING_BARBELLS || uiType == UiType.TRAINING_PUNCHINGBAG) return;


        for (DraggableItem item : items) {
            if (GymObject.class.isAssignableFrom(item.getClass())) {
                // Each item is reset and any drag in progress is cancelled before it is added
                // back.
                item.resetItem();
                item.cancelDrag();
                // addActor appends, so re-added items end up last in child order and draw above
                // other children.
                addActor(item);
            }
        }

        // The pet is set to idle after every non-training UI entry, whatever its state was.
        PetController.setActivityState(PetActivityState.IDLE);
        // Null clears the training listener.
        PetAnimator.setAnimationListener(null);
    }


}
