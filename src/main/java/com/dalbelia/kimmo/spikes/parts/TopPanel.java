package com.dalbelia.kimmo.spikes.parts;

import com.dalbelia.kimmo.resources.AtlasManager;

/**
 * The top panel that indicates the top bound of the Spikes game.
 */
public final class TopPanel extends HitImage {
    /**
     * SpikesLogic places it at the top of the screen, and touching its hitbox ends the game.
     */
    public TopPanel() {
        super(AtlasManager.findRegion("top_panel"));
    }
}
