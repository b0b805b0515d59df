package com.dalbelia.kimmo.spikes.parts;

/**
 * A spike column that is positioned at the left side of the screen for the Spikes game.
 */
public final class LeftSpikeColumn extends SpikeColumn {
    /**
     * Spikes keep their default rotation, and the column slides right by 25 when shown.
     */
    public LeftSpikeColumn(SpikesLogic logic) {
        super(logic, true);
    }
}
