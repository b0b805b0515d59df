/*
 * Builds the bedroom with a door, floor lamp, bed, wardrobe and TV as tracked items, plus a
 * wardrobe light image that is a child only while the clothes UI is open. The first onEnter places
 * the pet, and keeps it in the bed if it is in bed or asleep. Later shows dim the room scene, gui
 * and pet while the lamp is off, and hide undoes that. The sleep and wake callbacks dim or undim
 * every child and move the pet between IN_BED and SLEEPING.
 */
package com.dalbelia.kimmo.place.room;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.e.furniture.BedObject;
import com.dalbelia.kimmo.e.furniture.DoorObject;
import com.dalbelia.kimmo.e.furniture.FloorLamp;
import com.dalbelia.kimmo.e.furniture.TvObject;
import com.dalbelia.kimmo.e.furniture.WardrobeObject;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.pet2.PetAnimator;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.TextureManager;

public final class BedroomPlace extends Place implements SleepListener {
    public FloorLamp floorLamp;
    private TvObject tv;
    private WardrobeObject wardrobe;
    private DoorObject door;
    private BedObject bed;

    /**
     * Starts true and is cleared by the first onEnter, which also stops show from dimming before
     * that first entry.
     */
    private boolean firstVisit;
    private Image wardrobeLight;

    public BedroomPlace() {
        super(PlaceType.ROOM);
        wardrobeLight = new Image(TextureManager.findUiRegion("wardrobe_usable_light"));
        // y is height minus (light height minus 120), so the image's top edge sits 120 px above
        // the room's top; with height 480 and a light 300 high, y is 300 and the top is at 600.
        wardrobeLight.setPosition(-10, getHeight() - (wardrobeLight.getHeight() - 120));

        door = new DoorObject(this);
        door.dragTo(440, 230);
        addItem(door);

        // This room is passed twice; besides being the place, it is also a SleepListener.
        floorLamp = new FloorLamp(this, this);
        floorLamp.dragTo(240, 200);
        addItem(floorLamp);

        bed = new BedObject(this);
        bed.dragTo(180, 60);
        addItem(bed);

        wardrobe = new WardrobeObject(this);
        wardrobe.dragTo(640, 180);
        addItem(wardrobe);

        tv = new TvObject(this);
        tv.dragTo(680, 40);
        addItem(tv);

        firstVisit = true;
    }

    @Override
    public void onEnter() {


        // Only the first visit sets up the room and the pet
        if (firstVisit) {
            firstVisit = false;
            // Calls the base Place.show directly, so this class's dimming step in show does not
            // run on the first entry.
            super.show();

            // A pet in bed or asleep keeps that state: the light is turned off and its activities
            // are this room and the bed, with no idle.
            if (PetController.getActualActivityState() == PetActivityState.IN_BED || PetController.getActualActivityState() == PetActivityState.SLEEPING) {
                // A pet found in bed or asleep gets the lamp turned off first, so the room starts
                // dark.
                floorLamp.turnOff();
                PetController.addActivity(this);
                PetController.enterActivityScene(bed);
            }else{
                PetController.addActivityThenIdle(this);
            }

            GuiManager.setGui(UiType.STANDARD);
        }
    }

    @Override
    public void show() {
        super.show();
        // Dims only the room scene, not every child; onSleep dims the whole room through this.
        if (!firstVisit && floorLamp.isLightOff()) {
            dimChildren(getRoomScene());
            GuiManager.dimMainGui();
            PetAnimator.applyDarkTint();
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Undoes the dimming from show, so the dark tint and dimmed gui do not stay when the room
        // is left.
        if (floorLamp.isLightOff()) {
            undimChildren(getRoomScene());
            GuiManager.undimMainGui();
            PetAnimator.removeDarkTint();
        }
    }


    @Override
    public void onSleep() {
        // Dims this whole room, including items and the room scene, while show dims only the room
        // scene; onWakeUp undims the same set.
        dimChildren(this);
        PetAnimator.applyDarkTint();
        GuiManager.dimMainGui();

        // Only a pet already IN_BED can fall asleep here; any other state leaves the activity
        // unchanged.
        if (PetController.getActualActivityState() == PetActivityState.IN_BED) {
            // Energy below 100 moves the pet to SLEEPING; at 100 or more it stays in bed awake.
            if (PetController.getStat(PetStateType.ENERGY) < 100)
                PetController.setActivityState(PetActivityState.SLEEPING);
        }
    }

    @Override
    public void onWakeUp() {
        undimChildren(this);
        GuiManager.undimMainGui();
        PetAnimator.removeDarkTint();

        // Waking moves a sleeping pet back to IN_BED, not to idle, so it stays in the bed.
        if (PetController.getActualActivityState() == PetActivityState.SLEEPING) {
            PetController.setActivityState(PetActivityState.IN_BED);
        }
    }

    @Override
    public void changeUi(UiType newType, UiType oldType) {
        super.changeUi(newType, oldType);

        //first leave old gui physically
        switch (oldType) {
            case CLOTHES:
                PetController.onHide();
                PetController.updateState();
                // Leaving the clothes UI fades every tracked item back in after the pet is hidden
                // and its state updated.
                for (DraggableItem p : items) {
                    p.addAction(CompatUtils.fadeInAction());
                }

                wardrobeLight.remove();
                break;
        }


        //then come to new gui physically

        switch (newType) {
            case CLOTHES:
                // Entering the clothes UI turns an off lamp back on before the items fade out.
                if (floorLamp.isLightOff()) floorLamp.turnOn();

                for (DraggableItem p : items) {
                    p.addAction(CompatUtils.fadeOutAction());
                }

                // Placed right after the room scene in child order, so it draws above it and below
                // the items added later.
                addActorAfter(getRoomScene(), wardrobeLight);
                // The pet is put into this room in the DRESSING state, then shown and moved to its
                // start position.
                PetController.addActivity(this);
                PetController.setActivityState(PetActivityState.DRESSING);
                PetController.onShow();
                PetController.resetPosition();
                break;

            case CUSTOMIZATION:
                // Customization also turns an off lamp back on; it does not fade the items or
                // touch the pet.
                if (floorLamp.isLightOff()) floorLamp.turnOn();
                break;
        }
    }
}
