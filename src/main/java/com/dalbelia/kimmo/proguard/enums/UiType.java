/*
 * Eleven plain UI-type constants, from STANDARD to MINI_GAMES, without fields or methods.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum UiType {
    STANDARD,
    CUSTOMIZATION,
    CLOTHES,
    TRAINING_BARBELLS,
    TRAINING_PUNCHINGBAG,
    ALCHEMY,
    FITNESS,
    SHOP,
    SETTINGS,
    SUMMARY,
    MINI_GAMES
}
