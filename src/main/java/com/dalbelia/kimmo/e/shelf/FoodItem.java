/*
 * Draggable food image from the fridge. It keeps a Rectangle in step with its position for overlap
 * tests and holds the home position and FridgeDropTarget that Fridge.placeItem sets.
 * FoodDragListener moves the item and reports drops through that target.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.resources.TextureManager;

/** Food item displayed in the kitchen. */
public final class FoodItem extends Image {

    FridgeDropTarget dropTarget;
    Vector2 homePosition;
    public String name;
    public int count;
    private DragListener dragListener;
    private Rectangle bounds;

    public FoodItem(String name, int count) {
        super(TextureManager.findKitchenRegion(name));
        this.name = name;
        this.count = count;
        // The bounds start at the origin with the image's size. Only setPosition updates their x
        // and y afterwards.
        bounds = new Rectangle(0, 0, getWidth(), getHeight());

        dragListener = new FoodDragListener(this);
        addListener(dragListener);
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        bounds.x = x;
        bounds.y = y;
    }

    public final void returnToHome() {
        // Cancelling the drag first stops a drag in progress from pulling the item away from home
        // again.
        dragListener.cancel();
        setX(homePosition.x);
        setY(homePosition.y);
    }

    public final void setHomePosition(Vector2 home) {
        // The vector is stored as given, so changing it later moves the home position.
        homePosition = home;
        setX(home.x);
        setY(home.y);
    }

    public final void setDropTarget(FridgeDropTarget dropTarget) {
        this.dropTarget = dropTarget;
    }

    public final Rectangle getBounds() {
        return bounds;
    }

}
