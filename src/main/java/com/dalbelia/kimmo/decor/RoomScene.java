/*
 * Lays out a place's wall and floor in an 800 by 480 table, with the wall aligned to the top edge
 * and the floor at the origin. Restore and save calls are passed to both.
 */
package com.dalbelia.kimmo.decor;

import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class RoomScene extends LayoutTable {
    private WallFloorItem wallItem, floorItem;

    public RoomScene(Place context) {
        setSize(800, 480);

        wallItem = new WallFloorItem(context, PlaceObjectType.WALL);
        floorItem = new WallFloorItem(context, PlaceObjectType.FLOOR);

        wallItem.setPosition(0, getHeight() - wallItem.getHeight());

        addActor(wallItem);
        addActor(floorItem);
    }

    public final void restore() {
        wallItem.restore();
        floorItem.restore();
    }

    public final void savePlacements() {
        wallItem.savePlacement();
        floorItem.savePlacement();
    }
}
