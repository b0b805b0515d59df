/*
 * Four plain bathing-state constants: SOAP, SOAPED, CLEANING and NONE.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum BathingState {
    SOAP,
    SOAPED,
    CLEANING,
    NONE
}
