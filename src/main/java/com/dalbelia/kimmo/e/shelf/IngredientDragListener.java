/*
 * Moves a shelf ingredient under the finger. On release it hands the ingredient to its
 * ShelfCallback when the drop overlaps the target and the target accepts it, and otherwise snaps
 * it home. Screen touches become world coordinates through the shared KimmoGame camera and
 * touchPoint, as in FoodDragListener.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.KimmoGame;

final class IngredientDragListener extends DragListener {

    private IngredientItem item;

    IngredientDragListener(IngredientItem item) {
        this.item = item;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        item.toFront();

        KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        KimmoGame.camera.unproject(KimmoGame.touchPoint);
        // The right edge goes 80 units left of the touch and the item is centred vertically. For
        // example, a touch at (400, 200) with a 50x40 item gives (270, 180).
        item.setPosition(KimmoGame.touchPoint.x - item.getWidth() - 80,
                KimmoGame.touchPoint.y - item.getHeight() / 2f);

        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Both checks must pass; an overlap while canConsume is false just sends the item home.
        if (item.dropTarget.overlapsItem(item) && item.dropTarget.canConsume()) {
            item.dropTarget.consumeItem(item);
        } else {
            item.setPosition(item.homePosition.x, item.homePosition.y);
        }
        // The parent touchUp runs after the drop is handled and ends the drag.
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
