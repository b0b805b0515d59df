/*
 * Static holder that keeps the pet and one LevelUpEffects. init must run before reset or
 * spawnEffects. Each init makes a fresh LevelUpEffects whose count starts at zero.
 */
package com.dalbelia.kimmo.pet.effects;

import com.dalbelia.kimmo.decor.bath.BrushObject;
import com.dalbelia.kimmo.pet.PetBase;

public final class EffectsManager
{
    private PetBase pet;
    private LevelUpEffects levelUpEffects;

    private static EffectsManager instance = new EffectsManager();

    public static void init(PetBase pet) {
        instance.pet = pet;
        instance.levelUpEffects = new LevelUpEffects();
    }

    public static void reset() {
        instance.levelUpEffects.resetCount();
    }

    public static void spawnEffects(BrushObject brushObject) {
        instance.levelUpEffects.spawnParticles(instance.pet, brushObject);
    }
}
