/*
 * Enumerates the outcomes a mini-game round can report.
 */
package com.dalbelia.kimmo.proguard.minigames;

public enum Result {
    WIN, LOSE, RECORD, TO_LOW_ENERGY
}
