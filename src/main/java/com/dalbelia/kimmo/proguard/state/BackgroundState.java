/*
 * Stores the wall and floor variant numbers and their colours for one place. Colours are kept as
 * strings made by Color.toString and turned back into Color objects with Color.valueOf on each
 * read, so setters and getters convert in opposite directions.
 */
package com.dalbelia.kimmo.proguard.state;

import com.badlogic.gdx.graphics.Color;
import com.dalbelia.kimmo.shop.ObjectColors;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;

public class BackgroundState {
    public int floorVersion;
    public int wallVersion;
    public String wallColor;
    public String floorColor;

    /**
     * The no-argument constructor leaves both versions at 0 and both colour strings null.
     */
    public BackgroundState() {}

    public BackgroundState(PlaceType placeType) {
        // Both variants start at 0, and each colour is the ObjectColors default for this place,
        // object type and variant 0.
        floorVersion = 0;
        wallVersion = 0;

        Color wallColor = ObjectColors.colorFor(placeType, PlaceObjectType.WALL, wallVersion);
        this.wallColor = wallColor.toString();

        Color floorColor = ObjectColors.colorFor(placeType, PlaceObjectType.FLOOR, floorVersion);
        this.floorColor = floorColor.toString();
    }

    public void setFloorVersion(int floorVersion) {
        this.floorVersion = floorVersion;
    }

    public void setWallVersion(int wallVersion) {
        this.wallVersion = wallVersion;
    }

    public void setFloorColor(Color floorColor) {
        this.floorColor = floorColor.toString();
    }

    public void setWallColor(Color wallColor) {
        this.wallColor = wallColor.toString();
    }

    public int getFloorVersion() {
        return floorVersion;
    }

    public int getWallVersion() {
        return wallVersion;
    }

    /**
     * Each call builds a new Color from the stored text, so changing the returned object does not
     * alter this state.
     */
    public Color getFloorColor() {
        return Color.valueOf(floorColor);
    }

    public Color getWallColor() {
        return Color.valueOf(wallColor);
    }
}
