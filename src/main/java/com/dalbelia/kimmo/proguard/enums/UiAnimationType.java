/*
 * Two plain UI animation constants, SHOW and HIDE, without behaviour.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum UiAnimationType {
    SHOW, HIDE
}
