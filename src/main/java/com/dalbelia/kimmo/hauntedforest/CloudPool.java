/*
 * Pool of mages. Each new one gets the player's ship read through spawner.screen.shooter, so the
 * Shooter must exist first.
 */
package com.dalbelia.kimmo.hauntedforest;

import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.minigame.flight.enemy.Mage;

final class CloudPool extends Pool<Mage> {
    private Spawner spawner;

    CloudPool(Spawner spawner) {
        this.spawner = spawner;
    }

    @Override
    protected Mage newObject() {
        return new Mage(spawner.screen.shooter.player, spawner);
    }
}
