/*
 * Moves a fridge food item under the finger and decides on release whether to feed the pet, put
 * the item in the cauldron, or send it back home. Touch positions go from screen to world
 * coordinates through the shared KimmoGame camera and touchPoint. Every effect of a drop goes
 * through the item's FridgeDropTarget, so the item needs its drop target and home position set
 * before it can be dragged.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.notification.NotificationManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.proguard.enums.NotificationType;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.resources.InventoryManager;

final class FoodDragListener extends DragListener {

    private FoodItem item;

    FoodDragListener(FoodItem item) {
        this.item = item;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        item.toFront();

        // Gdx.input gives screen coordinates; unprojecting turns them into world units in the
        // shared touchPoint. IngredientDragListener writes the same vector, so it is read straight
        // away.
        KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        KimmoGame.camera.unproject(KimmoGame.touchPoint);
        // Puts the item's right edge 80 units left of the touch and centres it vertically. For
        // example, a touch at (500, 300) with a 64x64 item gives (356, 268).
        item.setPosition(KimmoGame.touchPoint.x - item.getWidth() - 80,
                KimmoGame.touchPoint.y - item.getHeight() / 2f);

        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The pet is tested first, so an item over both the pet and the cauldron feeds the pet. If
        // the pet is not idle, the drop falls through to the cauldron test.
        if (item.dropTarget.overlapsPet(item) && PetController.getActualActivityState() == PetActivityState.IDLE) {
            // Dropped on the idle pet.
            boolean petFeelsLike = true;

            // A sick pet refuses only when its FOOD stat is exactly 35, and that case also shows a
            // notification.
            if (PetController.isSick() && PetController.getStat(PetStateType.FOOD) == 35) {
                NotificationManager.show(NotificationType.PET_IS_SICK);
                petFeelsLike = false;
            } else if (PetController.getStat(PetStateType.FOOD) >= 95) {
                petFeelsLike = false;
            }

            if (petFeelsLike) {
                // Consuming updates the fridge inventory and may return this item home, swap it
                // for another, or close the fridge.
                item.dropTarget.consumeOne();

                PetController.notifyLevelUpIfNeeded();
                // FOOD rises by the item's price from InventoryManager.
                PetController.increaseStat(PetStateType.FOOD,
                        InventoryManager.getFoodPrice(item.name));
                PetController.setActivityState(PetActivityState.EATING);
                SoundManager.playEat();

                // Roll for side effects.
                // Chance to get dirty.
                if (Math.random() <= 0.2) {
                    PetEffects.addEffect(PetStaticEffect.DIRTY);
                }

                // Chance to get sick.
                if (Math.random() <= 0.05) {
                    PetEffects.addEffect(PetStaticEffect.SICK);
                }
            } else {
                // On refusal the pet shows the NO state and the item snaps home.
                PetController.setActivityState(PetActivityState.NO);
                item.setPosition(item.homePosition.x, item.homePosition.y);
            }
        } else if (item.dropTarget.overlapsCauldron(item) && item.dropTarget.cauldronAccepts()) {
            // Successful ingredient input.
            item.dropTarget.addToCauldron(item);
        } else {
            // A drop anywhere else returns the item to its home position.
            item.setPosition(item.homePosition.x, item.homePosition.y);
        }
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        KimmoGame.camera.unproject(KimmoGame.touchPoint);
        item.setPosition(KimmoGame.touchPoint.x - item.getWidth() - 80,
                KimmoGame.touchPoint.y - item.getHeight() / 2f);
        // Clamps x to [0, totalWidth - width] and y to [0, totalHeight - height].
        if (item.getX() < 0) {
            item.setX(0);
        }
        if (item.getX() > KimmoGame.totalWidth - item.getWidth()) {
            item.setX(KimmoGame.totalWidth - item.getWidth());
        }
        if (item.getY() < 0) {
            item.setY(0);
        }
        if (item.getY() > KimmoGame.totalHeight - item.getHeight()) {
            item.setY(KimmoGame.totalHeight - item.getHeight());
        }
    }
}
