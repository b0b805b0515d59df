package com.dalbelia.kimmo.pet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.decor.PetItem;
import com.dalbelia.kimmo.decor.bath.BathObject;
import com.dalbelia.kimmo.decor.gym.GymObject;
import com.dalbelia.kimmo.manager.BathManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.place.room.BathroomPlace;
import com.dalbelia.kimmo.place.room.GymPlace;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;

public final class PetDragListener extends DragListener
{

    private PetBase pet;
    private PetItem dropFurniture;
    private GymObject dropGymObject;

    public PetDragListener(PetBase pet) {
        this.pet = pet;
    }

    @Override
    public final void dragStart(InputEvent event, float x, float y, int pointer)
    {
        PetController.setActivityState(PetActivityState.LIFTED);

        // Re-adding puts the pet last among the room's children, so it draws above the furniture
        // while dragged.
        pet.getRoom().addActor(pet); // add to top of stack
        if (dropFurniture != null && dropFurniture instanceof BathObject
                && BathManager.getInstance().isBathing()) {
            BathManager.getInstance().reset();
        }

        // Cleared after the bath check, which reads the furniture the pet is lifted off.
        if (dropFurniture != null && PetItem.class.isAssignableFrom(dropFurniture.getClass()))
            dropFurniture = null;
    }

    @Override
    public final void drag(InputEvent event, float x, float y, int pointer)
    {
        // Drag x/y are local to the label, so the raw screen touch is unprojected through the game
        // viewport into world coordinates.
        KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        KimmoGame.viewport.unproject(KimmoGame.touchPoint);

        // Touch sits at three quarters of the pet's size: for 100x120 that is 75 from the left and
        // 90 above the bottom.
        pet.setPosition(
                KimmoGame.touchPoint.x - pet.getWidth() * 3 / 4f,
                KimmoGame.touchPoint.y - pet.getHeight() * 3 / 4f
        );

        // Keep object within bounds (do not go off-screen)

        if (pet.getX() < 0) pet.setX(0);
        // x is clamped to 0..totalWidth - width and y to 0..totalHeight - height; if an upper
        // limit is below zero, the upper clamp wins.
        if (pet.getX() > KimmoGame.totalWidth - pet.getWidth())
            pet.setX(KimmoGame.totalWidth - pet.getWidth());

        if (pet.getY() < 0) pet.setY(0);
        if (pet.getY() > KimmoGame.totalHeight - pet.getHeight())
            pet.setY(KimmoGame.totalHeight - pet.getHeight());
    }

    @Override
    public final void dragStop(InputEvent event, float x, float y, int pointer)
    {
        // check if we're dropping onto a gym object
        if (pet.getRoom() instanceof GymPlace) {
            // Cleared on each drop so a gym object from an earlier drop is never reused.
            dropGymObject = null;
            // First overlapping gym object wins; list order decides among several.
            for (DraggableItem item : pet.getRoom().items) {
                if (GymObject.class.isAssignableFrom(item.getClass())) {
                    if (pet.getBounds().overlaps(item.getBounds())) {
                        dropGymObject = (GymObject) item;
                        break;
                    }
                }
            }
            if (dropGymObject != null) {
                // found a gym object
                dropGymObject.onRelease(event);
                // Returning here skips the furniture search and the DROPPED reset below.
                event.cancel();
                return;
            }
        }

        // check if we're dropping near a valid pet furniture
        dropFurniture = null;
        // First overlapping pet item wins, as with gym objects.
        for (DraggableItem item: pet.getRoom().items) {
            if (PetItem.class.isAssignableFrom(item.getClass())) {
                if (pet.getBounds().overlaps(item.getBounds())) {
                    if (PetItem.class.isAssignableFrom(item.getClass()))
                        dropFurniture = (PetItem) item;
                    break;
                }
            }
        }

        // no valid pet spot near , then reset to default position
        if (dropFurniture == null)
        {

            // With no target the pet goes back to (350,40) as DROPPED, and a running bath in the
            // bathroom is reset.
            PetController.setActivityState(PetActivityState.DROPPED);
            pet.resetPosition();

            if (pet.getRoom() instanceof BathroomPlace
                    && BathManager.getInstance().isBathing()) {
                BathManager.getInstance().reset();
            }
        }
        else
        {
            // hand the pet over to the pet furniture
            PetController.enterActivityScene(dropFurniture);
        }

    }
}
