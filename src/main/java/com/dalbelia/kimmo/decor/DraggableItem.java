/*
 * Base for furniture that shows one image per version and can be dragged and tapped around an
 * anchor point. The inherited offset field acts as the anchor, read as the bottom-centre of the
 * item. dragTo moves both the anchor and the actor, while snapToAnchor, resetItem and cancelDrag
 * return the actor to the stored anchor. showVersion, reached through applyVersion in PlaceObject,
 * swaps the image and snaps again, because a new width shifts where the lower-left corner must be.
 */
package com.dalbelia.kimmo.decor;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.resources.TextureManager;

public abstract class DraggableItem extends PlaceObject {
    protected DragListener dragListener;
    private DebouncedClickListener tapListener;
    private Image image;

    public DraggableItem(Place place, PlaceObjectType objectType, boolean enabled) {
        super(place, objectType);
        addListener(new DraggableClickListener(this));
    }

    /**
     * Example: with a width of 100, dragTo(300, 50) stores the anchor (300, 50) and puts the
     * lower-left corner at (250, 50), so the item stays horizontally centred on the point.
     */
    public final void dragTo(float x, float y) {
        offset.x = x;
        offset.y = y;

        super.setPosition(
                x - getWidth() / 2,
                y);
    }


    @Override
    final void showVersion(int version) {
        if (image != null) image.remove();
        image = new Image(TextureManager.getFurnitureRegion(getObjectType(), version));
        setSize(image.getWidth(), image.getHeight());
        setBoundsSize(getWidth(), getHeight());
        // Snapping comes after setSize, so the item is centred using the new version's width
        // rather than the old one.
        snapToAnchor();
        addActor(image);
    }

    public final void snapToAnchor() {
        super.setPosition(
                offset.x - getWidth() / 2,
                offset.y);
    }

    public final void resetItem() {
        clearActions();
        setScale(1);
        snapToAnchor();
    }

    public final void cancelDrag() {
        // Cancelling the listener first means it stops treating the touch as a drag before the
        // item is snapped back.
        if (dragListener != null) dragListener.cancel();
        snapToAnchor();
    }

    public final boolean addTapListener(DebouncedClickListener listener) {
        tapListener = listener;
        return super.addListener(tapListener);
    }

    /**
     * The stored listener is the one that cancelDrag cancels.
     */
    public final boolean addDragListener(DragListener listener) {
        dragListener = listener;
        return super.addListener(dragListener);
    }

    @Override
    public final void playIdleAction() {
        addAction(CompatUtils.pulseAction());
    }
}
