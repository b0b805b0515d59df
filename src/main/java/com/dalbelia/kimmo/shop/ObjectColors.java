/*
 * Maps a place type, an object type and a version number to a libGDX Color. Walls and floors look
 * up a per-place table of hex colors keyed by version. Other objects look up one hex color by
 * their lowercased type name, and that color applies only to version 0. Both tables are filled
 * once in the static initializer and then only read by colorFor and colorForObject. When a lookup
 * finds nothing, randomColor builds a fresh color, so those results can differ between calls.
 */
package com.dalbelia.kimmo.shop;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import android.support.a.a.CompatUtils;

/**
 * Picks colors for place objects by place type, object type and version; entries without a
 * fixed color get a random one.
 */
public final class ObjectColors {

    /**
     * Holds hex strings in the RRGGBBAA form that Color.valueOf parses, keyed by lowercased
     * PlaceObjectType name, e.g. "brush" for BRUSH.
     */
    private static final ObjectMap<String, String> objectColorHexByName = new ObjectMap<>();
    /**
     * Holds per-place palettes keyed by placeKey output such as "room_wall", each mapping a
     * version number to a hex string.
     */
    private static final ObjectMap<String, ObjectMap<Integer, String>> placeColorsByKey = new ObjectMap<>();

    static {
        objectColorHexByName.put("tv", "19bf00ff");
        objectColorHexByName.put("floor_lamp", "d10000ff");
        objectColorHexByName.put("bed", "9f2fd4ff");
        objectColorHexByName.put("wardrobe", "e86800ff");
        objectColorHexByName.put("door", "804040ff");
        // Each palette holds versions 0 to 5, which matches the six versions
        // ShopPricing.versionCount gives walls and floors.
        ObjectMap<Integer, String> background_black_blue_mid = new ObjectMap<>();
        background_black_blue_mid.put(0, "4de7ffff");
        background_black_blue_mid.put(1, "ffde3bff");
        background_black_blue_mid.put(2, "00ddffff");
        background_black_blue_mid.put(3, "69ff8eff");
        background_black_blue_mid.put(4, "e014ffff");
        background_black_blue_mid.put(5, "0363ffff");
        ObjectMap<Integer, String> background_black_dark_mid = new ObjectMap<>();
        background_black_dark_mid.put(0, "ffbf00ff");
        background_black_dark_mid.put(1, "ffb300ff");
        background_black_dark_mid.put(2, "00ddffff");
        background_black_dark_mid.put(3, "1900ffff");
        background_black_dark_mid.put(4, "ffe600ff");
        background_black_dark_mid.put(5, "ff0d86ff");

        // Keys must be built with placeKey so they equal the strings colorFor builds when it looks
        // them up.
        placeColorsByKey.put(placeKey(PlaceType.ROOM, PlaceObjectType.WALL), background_black_blue_mid);
        placeColorsByKey.put(placeKey(PlaceType.ROOM, PlaceObjectType.FLOOR), background_black_dark_mid);

        objectColorHexByName.put("fridge", "ff8080ff");
        objectColorHexByName.put("cauldron", "804200ff");
        objectColorHexByName.put("potions_shelf", "288000ff");

        ObjectMap<Integer, String> background_red_mid = new ObjectMap<>();
        background_red_mid.put(0, "42e6ffff");
        background_red_mid.put(1, "ffc800ff");
        background_red_mid.put(2, "00ddffff");
        background_red_mid.put(3, "ceff1cff");
        background_red_mid.put(4, "37ff29ff");
        background_red_mid.put(5, "0affe7ff");
        ObjectMap<Integer, String> background_red_neon = new ObjectMap<>();
        background_red_neon.put(0, "eeff00ff");
        background_red_neon.put(1, "ffc800ff");
        background_red_neon.put(2, "00ddffff");
        background_red_neon.put(3, "f4ff57ff");
        background_red_neon.put(4, "eeff00ff");
        background_red_neon.put(5, "ff1a00ff");

        placeColorsByKey.put(placeKey(PlaceType.KITCHEN, PlaceObjectType.WALL), background_red_mid);
        placeColorsByKey.put(placeKey(PlaceType.KITCHEN, PlaceObjectType.FLOOR), background_red_neon);

        objectColorHexByName.put("mirror", "800000ff");
        objectColorHexByName.put("hanger", "804d00ff");
        objectColorHexByName.put("bath", "0010f0ff");
        objectColorHexByName.put("soap", "c4009dff");
        objectColorHexByName.put("sponge", "ffa200ff");
        // The brush entry is stored as the string form of PetBase.defaultColor, and colorForObject
        // later parses it with Color.valueOf, so that string has to be a hex color. Reading the
        // field here also makes PetBase initialize during this class's static initialization.
        objectColorHexByName.put("brush", PetBase.defaultColor.toString());

        ObjectMap<Integer, String> background_white_blue_mid = new ObjectMap<>();
        background_white_blue_mid.put(0, "0059ffff");
        background_white_blue_mid.put(1, "ffd129ff");
        background_white_blue_mid.put(2, "00ddffff");
        background_white_blue_mid.put(3, "8dff5cff");
        background_white_blue_mid.put(4, "00ff37ff");
        background_white_blue_mid.put(5, "00d0ffff");
        ObjectMap<Integer, String> background_white_blue_dark = new ObjectMap<>();
        background_white_blue_dark.put(0, "0059ffff");
        background_white_blue_dark.put(1, "ffd129ff");
        background_white_blue_dark.put(2, "00ddffff");
        background_white_blue_dark.put(3, "8dff5cff");
        background_white_blue_dark.put(4, "ff0f0fff");
        background_white_blue_dark.put(5, "00d0ffff");

        placeColorsByKey.put(placeKey(PlaceType.BATHROOM, PlaceObjectType.WALL), background_white_blue_mid);
        placeColorsByKey.put(placeKey(PlaceType.BATHROOM, PlaceObjectType.FLOOR), background_white_blue_dark);

        objectColorHexByName.put("calendar", "800066ff");
        objectColorHexByName.put("locker", "00c4adff");
        objectColorHexByName.put("punching_bag", "00c410ff");
        objectColorHexByName.put("barbells", "5aa1c4ff");

        ObjectMap<Integer, String> background_orange_blue_mid = new ObjectMap<>();
        background_orange_blue_mid.put(0, "47a0ffff");
        background_orange_blue_mid.put(1, "ffc30fff");
        background_orange_blue_mid.put(2, "00ddffff");
        background_orange_blue_mid.put(3, "ff7024ff");
        background_orange_blue_mid.put(4, "00ff62ff");
        background_orange_blue_mid.put(5, "b561ffff");
        ObjectMap<Integer, String> background_orange_blue_dark = new ObjectMap<>();
        background_orange_blue_dark.put(0, "ff0004ff");
        background_orange_blue_dark.put(1, "ffc30fff");
        background_orange_blue_dark.put(2, "00ddffff");
        background_orange_blue_dark.put(3, "ff7024ff");
        background_orange_blue_dark.put(4, "eeff00ff");
        background_orange_blue_dark.put(5, "6e54ffff");

        placeColorsByKey.put(placeKey(PlaceType.GYM, PlaceObjectType.WALL), background_orange_blue_mid);
        placeColorsByKey.put(placeKey(PlaceType.GYM, PlaceObjectType.FLOOR), background_orange_blue_dark);
    }

    /**
     * placeType only matters for WALL and FLOOR; every other object type is colored by
     * colorForObject alone.
     */
    public static Color colorFor(PlaceType placeType, PlaceObjectType objectType, int version) {
        Color out;

        switch (objectType) {
            case WALL:
            case FLOOR:
                String key = placeKey(placeType, objectType);
                // Both the place palette and the entry for the version must exist. For example,
                // (GYM, WALL, 3) finds a palette and a string, while a place type with no palette,
                // or a version such as 6 or -1, falls through to a random color.
                if (placeColorsByKey.get(key) != null && placeColorsByKey.get(key).get(version) != null) {
                    out = Color.valueOf(placeColorsByKey.get(key).get(version));
                } else {
                    out = randomColor();
                }
                break;
            default:
                out = colorForObject(objectType, version);
        }

        return out;
    }

    /**
     * Returns the fixed color only for version 0 of a named object. For example, (BRUSH, 0) parses
     * the brush entry, but (BRUSH, 1), or any type missing from the map, gets a random color.
     */
    public static Color colorForObject(PlaceObjectType type, int version) {
        String name = type.name().toLowerCase();

        return objectColorHexByName.get(name) != null && version == 0
                ? Color.valueOf(objectColorHexByName.get(name))
                : randomColor();
    }

    /**
     * Joins the lowercased enum names with an underscore, e.g. (ROOM, WALL) gives "room_wall".
     */
    private static String placeKey(PlaceType placeType, PlaceObjectType objectType) {
        String placeName = placeType.name().toLowerCase();
        String objectName = objectType.name().toLowerCase();
        return placeName + "_" + objectName;
    }

    /**
     * Draws a hue from 0 to 360 and a saturation from 50 to 100, both bounds inclusive for
     * MathUtils.random, keeps value at 100, and passes all three to CompatUtils.hsvDegreesToColor.
     * Nothing is cached.
     */
    private static Color randomColor() {
        int hue = MathUtils.random(0, 360);
        int saturation = MathUtils.random(50, 100);
        float value = 100;

        return CompatUtils.hsvDegreesToColor(hue, saturation, value);
    }

}
