package com.dalbelia.kimmo.pet.effects;

import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.decor.bath.ShampooBubble;

final class ParticlePool extends Pool<ShampooBubble>
{
    ParticlePool(LevelUpEffects levelUpEffects, int initialCapacity, int max)
    {
        // Keeps up to 100 freed bubbles for reuse. obtain() builds a new one through newObject
        // when none are free.
        super(100,100);
    }

    @Override
    protected final ShampooBubble newObject()
    {
        return new ShampooBubble();
    }
}
