/*
 * Pooled trail image that keeps its SpikesLogic so RemoveTrackTask can return it.
 */
package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class Track extends Image implements Poolable {
    SpikesLogic logic;

    public Track(SpikesLogic logic) {
        super(AtlasManager.findRegion("track"));

        this.logic = logic;
    }

    @Override
    public final void reset() {
        // Pool.free calls reset, which drops the fade sequence and restores full scale and alpha
        // for reuse.
        clearActions();

        addAction(Actions.parallel(
                Actions.scaleTo(1f, 1f),
                Actions.fadeIn(0.0f)
        ));
    }
}
