/*
 * Moves a potion with the pointer in world coordinates and, on release, either applies it to the
 * pet or puts it back. touchDown and drag place it the same way, and touchUp decides by the item's
 * bounds.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.pet2.PetController;

/**
 * Drags a PotionItem. Dropped on the pet it is drunk; otherwise it goes back to its default
 * position.
 */
final class PotionDragListener extends DragListener {

    private PotionItem item;

    PotionDragListener(PotionItem item) {
        this.item = item;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Raises the potion above its siblings so it draws over them while dragged.
        item.toFront();

        // Screen pixels are unprojected through the game camera into world units, reusing the
        // shared touchPoint vector.
        KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        KimmoGame.camera.unproject(KimmoGame.touchPoint);
        // Puts the potion's right edge 80 units left of the pointer, centred vertically: a
        // 60-wide, 40-tall potion with the pointer at (300, 200) lands at (160, 180).
        item.setPosition(KimmoGame.touchPoint.x - item.getWidth() - 80,
                KimmoGame.touchPoint.y - item.getHeight() / 2f);

        // Calling super lets DragListener take the touch, so drag and touchUp follow for it.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // A potion dropped over the pet is drunk: its effect is applied and it leaves the
        // cauldron. Any other drop puts it back at the shared default position.
        if (PetController.overlaps(item.bounds)) {
            SoundManager.playDrink();
            AlchemyManager.applyPotionEffect(item.getPotionType());
            item.removeFromCauldron();
        } else {
            item.setPosition(PotionItem.DEFAULT_POSITION.x, PotionItem.DEFAULT_POSITION.y);
        }
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        KimmoGame.camera.unproject(KimmoGame.touchPoint);
        // Same placement as touchDown. With the pointer at x 50, a 60-wide potion would sit at
        // -90, and the clamp below pulls it to 0.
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
