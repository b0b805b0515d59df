/*
 * Four plain pop-up constants: PAUSE, END, LEVEL_UP and MOOD.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum PopUpType {
    PAUSE, END, LEVEL_UP, MOOD
}
