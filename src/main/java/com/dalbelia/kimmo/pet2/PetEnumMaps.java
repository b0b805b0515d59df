/*
 * Builds a table indexed by ProfessionType ordinal, with FITNESS mapped to 1 and every other slot
 * left at 0.
 */
package com.dalbelia.kimmo.pet2;

import com.dalbelia.kimmo.proguard.enums.ProfessionType;

final class PetEnumMaps {
    private static int[] professionMap;

    static {
        professionMap = new int[ProfessionType.values().length];
        try {
            professionMap[ProfessionType.FITNESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
