/*
 * Four plain constants, COINS, PET, ALCHEMY and FITNESS, typing each Requirement.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum RequirementType {
    COINS,
    PET,
    ALCHEMY,
    FITNESS
}
