package com.dalbelia.kimmo.spikes.parts;

/**
 * A spike column that is positioned at the right side of the screen for the Spikes game.
 */
public final class RightSpikeColumn extends SpikeColumn {
    /**
     * Speed is negated and spikes are turned 180 degrees, so the column slides left.
     */
    public RightSpikeColumn(SpikesLogic logic) {
        super(logic, false);
    }
}
