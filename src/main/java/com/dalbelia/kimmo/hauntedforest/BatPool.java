/*
 * Pool of helmet bats. Each new bat is built with this Spawner, which receives its onEnemyGone
 * callback.
 */
package com.dalbelia.kimmo.hauntedforest;

import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.minigame.flight.enemy.HelmetBat;

final class BatPool extends Pool<HelmetBat> {
    private Spawner spawner;

    BatPool(Spawner spawner) {
        this.spawner = spawner;
    }

    @Override
    protected HelmetBat newObject() {
        return new HelmetBat(spawner);
    }
}
