/*
 * Drives soap dragging during a bath. Each drag event centres the soap on the pointer, using the
 * soap's own touchPoint vector, and clamps it to the same area as the other bath tools. It calls
 * BathManager's soapStep on every such event while the soap overlaps the pet and the pet's
 * activity state is BATHING. Starting a drag clears the soap's actions and resets its scale, and
 * stopping snaps it back to its anchor.
 */
package com.dalbelia.kimmo.decor.bath;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.BathManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;

final class SoapDragListener extends DragListener {

    private SoapObject owner;

    SoapDragListener(SoapObject soap) {
        this.owner = soap;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        if (isDragging()) {
            owner.toFront();
            // Uses the soap's own touchPoint vector instead of the shared KimmoGame one, for the
            // same screen-to-world unprojection.
            owner.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            KimmoGame.camera.unproject(owner.touchPoint);
            owner.setPosition(owner.touchPoint.x - owner.getWidth() / 2, owner.touchPoint.y - owner.getHeight() / 2);

            // Clamp x to [70, totalWidth - width]; the upper bound is applied last and wins if
            // the range is empty.
            if (owner.getX() < 70)
                owner.setX(70);
            // When the width exceeds totalWidth - 70, this later check moves x below 70.
            if (owner.getX() > KimmoGame.totalWidth - owner.getWidth())
                owner.setX(KimmoGame.totalWidth - owner.getWidth());

            if (owner.getY() < 0)
                owner.setY(0);
            // Caps y so the top stays height + 70 below totalHeight; with totalHeight 800 and
            // height 100, y is at most 630.
            if (owner.getY() > KimmoGame.totalHeight - (owner.getHeight() + 60 + 10))
                owner.setY(KimmoGame.totalHeight - (owner.getHeight() + 60 + 10));

            // check overlapping with character
            if (PetController.overlaps(owner.getBounds()) && PetController.getActualActivityState() == PetActivityState.BATHING)
                BathManager.getInstance().soapStep();
        }
        // Cancelled even when not dragging, so no other listener sees the event.
        event.cancel();
    }

    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        // Stops any running actions on the soap so they don't move it against the pointer.
        owner.clearActions();
        owner.setScale(1f);
        event.cancel();
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // The soap returns to its anchor whether or not it touched the pet.
        owner.snapToAnchor();
        event.cancel();
    }
}
