/*
 * Tracks, for one place, which furnishing and background variants the player owns and which are in
 * use. Walls and floors go through a BackgroundState and the ownedPlaceBackgrounds map, while
 * every other PlaceObjectType goes through currentPlaceObjects and ownedPlaceObjects; all these
 * maps are keyed by the enum name in lower case. setCurrentPlaceObjectVersion both records
 * ownership and switches the current choice. The maps are created only by the PlaceType
 * constructor, so an instance from the empty constructor needs its fields filled before any method
 * runs.
 */
package com.dalbelia.kimmo.proguard.state;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.shop.ObjectColors;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;

public class PlaceState {

    /**
     * Current place objects ({@link PlaceObjectState}), keyed by object name.
     */
    private ObjectMap<String, PlaceObjectState> currentPlaceObjects;

    /**
     * Place objects (no walls and floors) owned by the player ({@link Array} of {@link Integer}),
     * keyed by object name.
     */
    private ObjectMap<String, Array<Integer>> ownedPlaceObjects;

    /**
     * Walls and floors current ({@link BackgroundState})
     */
    private BackgroundState currentBackgroundState;

    /**
     * Walls and floors owned by the player ({@link Array} of {@link Integer}),
     * keyed by object name ("wall", "floor")
     */
    private ObjectMap<String, Array<Integer>> ownedPlaceBackgrounds;

    /**
     * Free-form string values for the place, read and written through getCommon and putToCommon.
     */
    private ObjectMap<String, String> common;


    public PlaceState() {}

    public PlaceState(PlaceType placeType) {
        currentBackgroundState = new BackgroundState(placeType);

        common = new ObjectMap<>();
        currentPlaceObjects = new ObjectMap<>();
        ownedPlaceObjects = new ObjectMap<>();
        ownedPlaceBackgrounds = new ObjectMap<>();
    }

    /**
     * Walls and floors are answered by ownBackground; for other types, a type with no owned list
     * yet counts as not owned.
     */
    public boolean ownPlaceObject(PlaceObjectType placeObjectType, int objectVersion) {
        if (placeObjectType == PlaceObjectType.WALL || placeObjectType == PlaceObjectType.FLOOR)
            return ownBackground(placeObjectType, objectVersion);

        boolean own = false;
        String key = getPlaceObjectKeyName(placeObjectType);
        if (ownedPlaceObjects.get(key) != null)
            own = ownedPlaceObjects.get(key).contains(objectVersion, false);

        return own;
    }

    public int getCurrentBackgroundVersion(PlaceObjectType backgroundType) {
        CompatUtils.walkStackTrace();
        // Any type other than WALL, including non-background types, gets the floor version.
        return backgroundType == PlaceObjectType.WALL ? currentBackgroundState.getWallVersion() : currentBackgroundState.getFloorVersion();
    }

    /**
     * Every non-WALL type writes the floor; this neither checks nor records ownership.
     */
    public void setCurrentBackgroundVersion(PlaceObjectType backgroundType, int backgroundVersion, Color backgroundColor) {
        if (backgroundType == PlaceObjectType.WALL) {
            currentBackgroundState.setWallVersion(backgroundVersion);
            currentBackgroundState.setWallColor(backgroundColor);
        } else {
            currentBackgroundState.setFloorVersion(backgroundVersion);
            currentBackgroundState.setFloorColor(backgroundColor);
        }
    }

    public Color getCurrentBackgroundColor(PlaceObjectType backgroundType) {
        return backgroundType == PlaceObjectType.WALL ? currentBackgroundState.getWallColor() : currentBackgroundState.getFloorColor();
    }

    public boolean ownBackground(PlaceObjectType type, int version) {
        boolean exist = false;

        String name = getPlaceObjectKeyName(type);
        if (ownedPlaceBackgrounds.get(name) != null)
            exist = ownedPlaceBackgrounds.get(name).contains(version, false);

        return exist;
    }

    /**
     * Appends without a duplicate check, so calling it twice with version 2 leaves 2 in the list
     * twice, unlike addToOwnedFurniture.
     */
    public void addToOwnedBackgrounds(PlaceObjectType backgroundType, int backgroundVersion) {
        String name = getPlaceObjectKeyName(backgroundType);
        if (ownedPlaceBackgrounds.get(name) == null)
            ownedPlaceBackgrounds.put(name, new Array<>());

        ownedPlaceBackgrounds.get(name).add(backgroundVersion);
    }

    /**
     * Lazily creates the state for a type never set before, so the first read for a type returns 0
     * and also marks variant 0 as owned.
     */
    public int getCurrentPlaceObjectVersion(PlaceObjectType furnitureType) {
        String name = getPlaceObjectKeyName(furnitureType);
        if (currentPlaceObjects.get(name) == null)
            initCurrentFurnitureStateForTheFirstTime(furnitureType);

        return currentPlaceObjects.get(name).version;
    }

    public Color getCurrentPlaceObjectColor(PlaceObjectType furnitureType) {
        String name = getPlaceObjectKeyName(furnitureType);
        if (currentPlaceObjects.get(name) == null)
            initCurrentFurnitureStateForTheFirstTime(furnitureType);

        // Parses the stored colour string, producing a new Color on each call.
        return Color.valueOf(currentPlaceObjects.get(name).color);
    }

    /**
     * Seeds variant 0 with its ObjectColors default colour and replaces the owned list with just
     * [0]; it only runs when no current state exists for the type.
     */
    private void initCurrentFurnitureStateForTheFirstTime(PlaceObjectType furnitureType) {
        String name = getPlaceObjectKeyName(furnitureType);
        Color color = ObjectColors.colorForObject(furnitureType, 0);
        PlaceObjectState furnitureState = new PlaceObjectState(color.toString(), 0);

        currentPlaceObjects.put(name, furnitureState);

        Array<Integer> owned = new Array<>();
        owned.add(0);

        ownedPlaceObjects.put(name, owned);
    }

    /**
     * Ownership is recorded before switching, so selecting a variant also makes it owned.
     */
    public void setCurrentPlaceObjectVersion(PlaceObjectType type, int version, Color color) {
        if (type != PlaceObjectType.WALL && type != PlaceObjectType.FLOOR) {
            addToOwnedFurniture(type, version);
            setCurrentFurniture(type, version, color);
        } else {
            addToOwnedBackgrounds(type, version);
            setCurrentBackgroundVersion(type, version, color);
        }
    }

    private String getPlaceObjectKeyName(PlaceObjectType objectType) {
        // The lower-cased enum name serves as the map key, e.g. WALL becomes "wall", matching the
        // keys noted on ownedPlaceBackgrounds.
        return objectType.name().toLowerCase();
    }

    public String getCommon(String key) {
        return common.get(key);
    }

    public void putToCommon(String key, String value) {
        common.put(key, value);
    }

    private void addToOwnedFurniture(PlaceObjectType type, int version) {
        String name = getPlaceObjectKeyName(type);
        if (ownedPlaceObjects.get(name) == null) ownedPlaceObjects.put(name, new Array<>());

        // Skipping versions already present keeps each version once in the list.
        if (!ownedPlaceObjects.get(name).contains(version, false)) ownedPlaceObjects.get(name).add(version);
    }

    private void setCurrentFurniture(PlaceObjectType type, int version, Color color) {
        String name = getPlaceObjectKeyName(type);
        // Replaces the whole entry, so any values put into the previous PlaceObjectState's common
        // map are dropped.
        PlaceObjectState placeObjectState = new PlaceObjectState(color.toString(), version);

        currentPlaceObjects.put(name, placeObjectState);
    }
}
