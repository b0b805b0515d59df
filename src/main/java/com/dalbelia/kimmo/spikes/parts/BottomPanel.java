package com.dalbelia.kimmo.spikes.parts;

import com.dalbelia.kimmo.resources.AtlasManager;

/**
 * The bottom panel that indicates the bottom bound of the Spikes game.
 */
public final class BottomPanel extends HitImage {
    /**
     * Its hitbox follows the image bounds, and touching it ends the game.
     */
    public BottomPanel() {
        super(AtlasManager.findRegion("bottom_panel"));
    }
}
