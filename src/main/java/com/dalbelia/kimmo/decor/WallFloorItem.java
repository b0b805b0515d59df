/*
 * Wall or floor background of a place, drawn as one image for the saved or previewed version and
 * selectable through WallFloorClickListener.
 */
package com.dalbelia.kimmo.decor;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.state.PlaceStateManager;

public final class WallFloorItem extends PlaceObject {
    private Image image;

    public WallFloorItem(Place context, PlaceObjectType type) {
        super(context, type);
        addListener(new WallFloorClickListener(this));
    }

    @Override
    final void showVersion(int version) {
        if (image != null) image.remove();
        image = new Image(TextureManager.getBackgroundRegion(getContext().placeType, version, getObjectType()));
        add(image);
        // pack resizes the table to the new image, so a wall can then be realigned to its parent's
        // top edge using the new height. Before the item has a parent this step is skipped, and
        // RoomScene positions it instead.
        pack();

        if (getParent() != null && getObjectType() == PlaceObjectType.WALL)
            setPosition(0, getParent().getHeight() - getHeight());
    }

    @Override
    public final void restore() {
        // Textures for the saved version are loaded before the base restore applies that version
        // and unloads the other previewed versions.
        TextureManager.loadFurniture(getContext().placeType, getObjectType(), getVersion());
        super.restore();
    }

    public final void savePlacement() {
        // Unloads the textures of the version currently stored in place state.
        int current = PlaceStateManager.getBackgroundVersion(getContext().placeType, getObjectType());
        TextureManager.unloadBackground(getContext().placeType, getObjectType(), current);
    }

    @Override
    public final void playIdleAction() {
        addAction(CompatUtils.growPulseAction());
    }
}
