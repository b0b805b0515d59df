/*
 * Base for rooms: it adds the room scene as the first child and keeps furniture in items through
 * addItem. show places the pet when it is absent and the UI is standard, then restores the room
 * scene. hide saves placements and resets item scale. changeUi first leaves the old UI type and
 * then enters the new one: leaving customization restores every item and the scene, entering
 * standard settles the pet's state and visibility, and entering customization hides the pet.
 * onLeave saves the profile through the base class and hides the HUD badge.
 */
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
 * Base room: holds the room scene and its furniture in items. Hint toggling, scale reset and restore
 * only reach what items lists.
 */
public abstract class Place extends PlaceScreen {
    /**
     * The room's type, fixed when the room is built.
     */
    public final PlaceType placeType;
    protected RoomScene roomScene;
    /**
     * Public, but only addItem adds to it and to the children together; adding straight to the
     * list leaves the item undrawn.
     */
    public Array<DraggableItem> items;

    public Place(PlaceType placeType) {
        this.placeType = placeType;
        items = new Array<DraggableItem>();
        roomScene = new RoomScene(this);
        // Added first, so the room scene is the first child and draws beneath every item added
        // later.
        addActor(roomScene);
    }

    public void dispose() {

    }

    /**
     * Use this instead of addActor for room items, so the item is both drawn and tracked in items.
     */
    public final void addItem(DraggableItem draggableItem) {
        super.addActor(draggableItem);
        items.add(draggableItem);
    }

    public static void resume() {

    }

    public static void pause() {

    }

    @Override
    public void reset() {

    }


    public final RoomScene getRoomScene() {
        return roomScene;
    }

    public void show() {

        // The pet is added only when it is not already in this room and the UI is standard; any
        // other UI leaves it alone.
        if (!PetController.isInRoom(this)) {
            if (GuiManager.getUiType() == UiType.STANDARD) {
                PetController.addActivityThenIdle(this);
                PetController.updateState();
            }
        }

        roomScene.restore();

        // In customization, hints stay hidden after the room is shown again.
        if (GuiManager.getGuiType() == UiType.CUSTOMIZATION) {
            hideHints();
        }
    }

    public void hide() {
        // Placements are saved before the scale is reset, and every item goes back to scale 1 on
        // hide.
        roomScene.savePlacements();

        for (DraggableItem item : items) {
            item.setScale(1f);
        }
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

    public void changeUi(UiType newType, UiType oldType) {
        // Any UI other than standard hides the hints; notifyStandard shows them again.
        if (newType != UiType.STANDARD) {
            hideHints();
        }

        //leave old gui Type
        switch (oldType) {
            // Leaving customization puts every item and the room scene back through restore.
            case CUSTOMIZATION:
                for (DraggableItem item : items) {
                    item.restore();
                }

                roomScene.restore();
                break;


        }

        //switch to new gui Type
        switch (newType) {
            case STANDARD:
                // A pet on a pet item keeps its activity state; otherwise it becomes idle.
                if (!PetController.isOnPetItem()) {
                    PetController.setActivityState(PetActivityState.IDLE);
                }

                // A visible pet is added to this room only if it is elsewhere; a hidden pet is
                // shown if it is already here, or else added and set to idle.
                if (!PetController.isHidden()) {
                    if (!PetController.isInRoom(this)) {
                        PetController.addActivity(this);
                        PetController.updateState();
                    }
                } else {
                    if (PetController.isInRoom(this)) { //succeeds
                        PetController.show();
                    }else{
                        PetController.addActivityThenIdle(this);
                        PetController.updateState();
                    }
                }
                break;

            case CUSTOMIZATION:
                // Customization hides the pet; switching back to standard later shows it or adds
                // it again.
                PetController.hide();
                break;
        }
    }

    /**
     * Shows the hint on each HintedItem only when the given type is STANDARD; any other type does
     * nothing.
     */
    public final void notifyStandard(UiType uiType) {
        if (uiType == UiType.STANDARD) {
            for (DraggableItem item : items) {
                if (HintedItem.class.isAssignableFrom(item.getClass())) {
                    HintedItem h = (HintedItem) item;
                    h.showHint();
                }
            }
        }
    }

    /**
     * Hides the hint on each HintedItem in items; other item types are skipped.
     */
    private void hideHints() {
        for (DraggableItem item : items) {
            if (HintedItem.class.isAssignableFrom(item.getClass())) {
                HintedItem h = (HintedItem) item;
                h.hideHint();
            }
        }
    }
}
