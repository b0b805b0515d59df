/*
 * Three plain game-end outcomes, RECORD, FAIL and TIME_OUT, without behaviour.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum GameEndType {
    RECORD, FAIL, TIME_OUT
}
