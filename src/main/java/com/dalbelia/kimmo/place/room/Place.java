package com.dalbelia.kimmo.place.room;

import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.decor.RoomScene;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.place.PlaceScreen;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.UiType;

/**
 * Base room: holds the hud and the items kept in pets. Hint toggling, scale reset and restore only
 * reach items listed in pets.
 */
public abstract class Place extends PlaceScreen {
    public final PlaceType placeType;
    protected RoomScene hud;
    public Array<DraggableItem> pets;

    public Place(PlaceType placeType) {
        this.placeType = placeType;
        pets = new Array<DraggableItem>();
        hud = new RoomScene(this);
        addActor(hud);
    }

    public void dispose() {

    }

    /**
     * Use this instead of addActor for room items, so the item is both drawn and tracked in pets.
     */
    public final void addPet(DraggableItem draggableItem) {
        super.addActor(draggableItem);
        pets.add(draggableItem);
    }

    public static void resume() {

    }

    public static void pause() {

    }

    @Override
    public void reset() {

    }


    public final RoomScene getHud() {
        return hud;
    }

    public void show() {

        // If the pet cannot join this place's group, it takes this place as activity and then
        // idles, but only in STANDARD ui.
        if (!PetController.addToGroup(this)) {
            if (GuiManager.getUiType() == UiType.STANDARD) {
                PetController.addActivityThenIdle(this);
                PetController.updateState();
            }
        }

        // Placements are restored on every show, matching savePlacements in hide.
        hud.restore();

        String class_name = getClass().getSimpleName();

        if (GuiManager.getGuiType() == UiType.CUSTOMIZATION) {
            resumePets();
        }
    }

    public void hide() {
        hud.savePlacements();

        // Scale is reset to 1 on every item on leaving, so an enlarged item does not carry over to
        // the next visit.
        for (DraggableItem item : pets) {
            item.setScale(1f);
        }

        String class_name = getClass().getSimpleName();
    }

    @Override
    public void onEnter() {
        super.onEnter();
    }

    @Override
    public void onLeave() {
        super.onLeave();
        GuiManager.hideHudBadge();
    }

    public void enterUi(UiType uiType) {

    }

    /**
     * Order matters: hints are hidden for any non-standard ui, then the old ui is torn down, then
     * the new one is set up.
     */
    public void changeUi(UiType newType, UiType oldType) {
        if (newType != UiType.STANDARD) {
            resumePets();
        }

        //leave old gui Type
        switch (oldType) {
            // Leaving customization puts every item and the hud back through restore.
            case CUSTOMIZATION:
                for (DraggableItem item : pets) {
                    item.restore();
                }

                hud.restore();
                break;


        }

        //switch to new gui Type
        switch (newType) {
            case STANDARD:
                if (!PetController.isInNodeGroup()) {
                    PetController.setActivityState(PetActivityState.IDLE);
                }

                // A visible pet that joins the group needs nothing more. A hidden pet is shown
                // only when it joins; otherwise it gets this place as activity and idles.
                if (!PetController.isHidden()) {
                    if (!PetController.addToGroup(this)) {
                        PetController.addActivity(this);
                        PetController.updateState();
                    }
                } else {
                    if (PetController.addToGroup(this)) { //succeeds
                        PetController.show();
                    }else{
                        PetController.addActivityThenIdle(this);
                        PetController.updateState();
                    }
                }
                break;

            case CUSTOMIZATION:
                PetController.hide();
                break;
        }
    }

    public final void notifyStandard(UiType uiType) {
        // Only STANDARD shows hints; any other type does nothing.
        if (uiType == UiType.STANDARD) {
            for (DraggableItem pet : pets) {
                if (HintedItem.class.isAssignableFrom(pet.getClass())) {
                    HintedItem h = (HintedItem) pet;
                    h.showHint();
                }
            }
        }
    }

    /**
     * Hides the hint on each HintedItem in pets; other item types are skipped.
     */
    private void resumePets() {
        for (DraggableItem pet : pets) {
            if (HintedItem.class.isAssignableFrom(pet.getClass())) {
                HintedItem h = (HintedItem) pet;
                h.hideHint();
            }
        }
    }
}
