package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.utils.Pool;

/**
 * Every new spike starts with a right-pointing hitbox.
 */
final class SpikePool extends Pool {
    SpikePool(SpikeColumn column) {
    }

    @Override
    protected final Object newObject() {
        return new Spike(true);
    }
}
