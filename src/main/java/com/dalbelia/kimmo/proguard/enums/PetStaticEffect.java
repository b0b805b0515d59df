/*
 * Two plain pet-effect constants, DIRTY and SICK, with no fields.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum PetStaticEffect {
    DIRTY, SICK
}
