/*
 * Three plain pet-state constants, FOOD, FUN and ENERGY, without behaviour.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum PetStateType {
    FOOD, FUN, ENERGY
}
