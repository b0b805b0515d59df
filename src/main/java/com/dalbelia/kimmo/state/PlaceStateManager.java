/*
 * Forwards per-place queries and updates to the PlaceState objects in a map keyed by place name,
 * so callers pass PlaceType values instead of strings. init stores the given map itself rather
 * than a copy. Every static method goes through getPlaceState, so init must run first. Versions
 * and colours are tracked separately for ordinary objects and for backgrounds, and each place also
 * has a free-form string store reached through getCommon and putToCommon.
 */
package com.dalbelia.kimmo.state;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.state.PlaceState;

public final class PlaceStateManager {
    
    private static PlaceStateManager instance;

    private ObjectMap<String, PlaceState> placesStates;
    
    public static void init(ObjectMap<String, PlaceState> placesStates) {
        instance = new PlaceStateManager(placesStates);
    }
    
    private PlaceStateManager(ObjectMap<String, PlaceState> placesStates) {
        this.placesStates = placesStates;
    }
    
    public static int getPlaceObjectVersion(PlaceType placeType, PlaceObjectType placeObjectType) {
        return getPlaceState(placeType).getCurrentPlaceObjectVersion(placeObjectType);
    }
    
    public static void setPlaceObjectVersion(PlaceType placeType, PlaceObjectType placeObjectType, int version, Color color) {
        getPlaceState(placeType).setCurrentPlaceObjectVersion(placeObjectType, version, color);
    }
    
    public static int getBackgroundVersion(PlaceType placeType, PlaceObjectType backgroundType) {
        return getPlaceState(placeType).getCurrentBackgroundVersion(backgroundType);        
    }
    
    // Walls and floors are backgrounds and keep their colour separately.
    public static Color getPlaceObjectColor(PlaceType placeType, PlaceObjectType backgroundType) {
        if(backgroundType == PlaceObjectType.WALL || backgroundType == PlaceObjectType.FLOOR) {
            return getPlaceState(placeType).getCurrentBackgroundColor(backgroundType);
        } else {
            return getPlaceState(placeType).getCurrentPlaceObjectColor(backgroundType);
        }
    }    
    
    public static String getCommon(PlaceType placeType, String name) {
        return getPlaceState(placeType).getCommon(name);
    }
    
    public static void putToCommon(PlaceType placeType, String name, String value) {
        getPlaceState(placeType).putToCommon(name, value);
    }
    
    /**
     * Returns the place state's answer for whether this object version is owned; nothing here
     * changes ownership.
     */
    public static boolean ownPlaceObject(PlaceType placeType, PlaceObjectType placeObjectType, int version) {
        return getPlaceState(placeType).ownPlaceObject(placeObjectType, version);
    }
    
    /**
     * The key is the constant's name lowercased, so a constant FOO_BAR is looked up as "foo_bar".
     * A place missing from the map gives null from ObjectMap.get, and the caller's method call on
     * it then throws a NullPointerException.
     */
    private static PlaceState getPlaceState(PlaceType placeType) {
        return instance.placesStates.get(placeType.name().toLowerCase());
    }
}
