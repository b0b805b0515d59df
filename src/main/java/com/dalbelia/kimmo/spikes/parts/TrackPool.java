/*
 * Pool that creates new Track instances bound to the SpikesLogic given at construction.
 */
package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.utils.Pool;

final class TrackPool extends Pool {
    private SpikesLogic logic;

    TrackPool(SpikesLogic logic) {
        super();

        this.logic = logic;
    }

    @Override
    protected final Object newObject() {
        return new Track(logic);
    }
}
