/*
 * Moves a gym object with the pointer and hands the drop over to it. Each drag event centres the
 * object on the unprojected pointer and clamps it to the play area, using the same bounds as the
 * bath tools. A drag start resets the scale and dismisses the hint, and a drag stop lets
 * GymObject.onRelease decide between opening training and snapping back.
 */
package com.dalbelia.kimmo.decor.gym;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.KimmoGame;

final class GymDragListener extends DragListener {

    private GymObject gymObject;

    GymDragListener(GymObject gymObject) {
        this.gymObject = gymObject;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // Must run first so DragListener updates isDragging() for this event.
        super.touchDragged(event, x, y, pointer);
        if (isDragging()) {
            gymObject.toFront();
            // Reuses the shared KimmoGame.touchPoint for the screen-to-world conversion.
            KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            KimmoGame.camera.unproject(KimmoGame.touchPoint);
            gymObject.setPosition(KimmoGame.touchPoint.x - gymObject.getWidth() / 2, KimmoGame.touchPoint.y - gymObject.getHeight() / 2);

            // Clamp x to [70, totalWidth - width]; the upper bound wins if the range is empty.
            if (gymObject.getX() < 70)
                gymObject.setX(70);
            if (gymObject.getX() > KimmoGame.totalWidth - gymObject.getWidth())
                gymObject.setX(KimmoGame.totalWidth - gymObject.getWidth());

            if (gymObject.getY() < 0)
                gymObject.setY(0);
            // The top edge is kept height + 70 below totalHeight.
            if (gymObject.getY() > KimmoGame.totalHeight - (gymObject.getHeight() + 60 + 10))
                gymObject.setY(KimmoGame.totalHeight - (gymObject.getHeight() + 60 + 10));
        }
        event.cancel();
    }

    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        gymObject.setScale(1f);
        // Dismissing the hint on drag start means a drag alone clears it, without a tap.
        gymObject.dismissHint();
        event.cancel();
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // No cancel here, because onRelease cancels the event itself.
        gymObject.onRelease(event);
    }
}
