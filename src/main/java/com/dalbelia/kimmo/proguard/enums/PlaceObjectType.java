/*
 * Twenty-one plain constants naming placeable objects, from WALL to LOCKER, with no fields or
 * methods.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum PlaceObjectType {
    WALL,
    FLOOR,
    FLOOR_LAMP,
    DOOR,
    WARDROBE,
    TV,
    BED,
    CAULDRON,
    FRIDGE,
    POTIONS_SHELF,
    MIRROR,
    BATH,
    SOAP,
    SPONGE,
    BRUSH,
    HANGER,
    TAP,
    CALENDAR,
    PUNCHING_BAG,
    BARBELLS,
    LOCKER
}
