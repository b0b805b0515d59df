/*
 * Builds a table indexed by PetStaticEffect ordinal, mapping DIRTY to 1 and SICK to 2, with every
 * other slot left at 0.
 */
package com.dalbelia.kimmo.pet2;

import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;

final class PetEffectSwitchMap {
    private static int[] effectSwitchMap;

    static {
        effectSwitchMap = new int[PetStaticEffect.values().length];
        try {
            effectSwitchMap[PetStaticEffect.DIRTY.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            effectSwitchMap[PetStaticEffect.SICK.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
    }
}
