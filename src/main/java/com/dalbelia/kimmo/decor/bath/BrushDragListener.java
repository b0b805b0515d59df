/*
 * Lets the player drag the brush over the room and groom the pet with it. Each drag event
 * re-centres the brush on the pointer in world coordinates and clamps it inside the play area.
 * While the brush's bounds overlap the pet, it plays the dry sound and spawns effects. The effects
 * are reset when a drag starts, and the brush snaps back to its anchor when the drag stops.
 */
package com.dalbelia.kimmo.decor.bath;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.pet.effects.EffectsManager;
import com.dalbelia.kimmo.pet2.PetController;

final class BrushDragListener extends DragListener {

    private BrushObject brush;

    BrushDragListener(BrushObject brush) {
        this.brush = brush;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // Runs first so DragListener can update its drag state before isDragging() is read.
        super.touchDragged(event, x, y, pointer);
        if (isDragging()) {
            brush.toFront();
            // Raw screen pixels go into the shared KimmoGame.touchPoint and are unprojected
            // through the game camera into world coordinates.
            KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            KimmoGame.camera.unproject(KimmoGame.touchPoint);
            // Centres the brush on the pointer by offsetting it by half its width and height.
            brush.setPosition(KimmoGame.touchPoint.x - brush.getWidth() / 2, KimmoGame.touchPoint.y - brush.getHeight() / 2);

            // Clamp x to [70, totalWidth - width]. The upper bound is applied last, so it wins
            // when totalWidth - width is below 70.
            if (brush.getX() < 70)
                brush.setX(70);
            if (brush.getX() > KimmoGame.totalWidth - brush.getWidth())
                brush.setX(KimmoGame.totalWidth - brush.getWidth());

            if (brush.getY() < 0)
                brush.setY(0);
            // The top edge stays height + 70 below totalHeight; with totalHeight 800 and a
            // 100-high brush, y is capped at 630.
            if (brush.getY() > KimmoGame.totalHeight - (brush.getHeight() + 60 + 10))
                brush.setY(KimmoGame.totalHeight - (brush.getHeight() + 60 + 10));

            // check overlapping with character
            if (PetController.overlaps(brush.getBounds())) {
                // Fires on every drag event while the brush overlaps the pet, so the sound and
                // effects repeat as long as it is rubbed there.
                SoundManager.playDry();
                EffectsManager.spawnEffects(brush);
            }
        }
        // Cancelling stops the event from reaching other listeners and parent actors.
        event.cancel();
    }

    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        // Clears earlier effects before a new drag starts spawning them again.
        EffectsManager.reset();
        brush.dismissHint();
        brush.setScale(1f);
        event.cancel();
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // Moves the brush back to its anchor on release, wherever it was dropped.
        brush.snapToAnchor();
        event.cancel();
    }
}
