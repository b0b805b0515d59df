package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dalbelia.kimmo.resources.TextureManager;

/**
 * The floating coin icon that is placed at a random spot for the player to collect.
 */
public final class CoinIcon extends HitImage {
    public CoinIcon() {
        super(TextureManager.findUiRegion("ui_icon_coins"));

        // Bobs up 20 units and back down over two seconds, forever. SpikesLogic re-adds the same
        // action after a pickup.
        addAction(Actions.forever(Actions.sequence(
                Actions.moveBy(0, 20, 1, Interpolation.pow2Out),
                Actions.moveBy(0, -20, 1, Interpolation.pow2Out)
        )));
    }
}
