package com.dalbelia.kimmo.pet.effects;

import com.dalbelia.kimmo.decor.bath.ShampooBubble;
import com.dalbelia.kimmo.pet.PetBase;

/**
 * Runnable at the end of a bubble's action sequence. It returns the bubble to the pool, drops it
 * from the active list, and detaches it from the pet.
 */
final class ParticleRemover implements Runnable
{

    private LevelUpEffects effects;
    private ShampooBubble particle;
    private PetBase pet;

    ParticleRemover(LevelUpEffects effects, ShampooBubble particle, PetBase pet)
    {
        this.effects = effects;
        this.particle = particle;
        this.pet = pet;
    }

    @Override
    public final void run()
    {
        effects.particlePool.free(particle);
        effects.particles.removeValue(particle, false);
        pet.removeActor(particle);
    }
}
