/*
 * Pool of player bullets. Each new bullet gets this Shooter, whose onBulletDone returns it to the
 * pool.
 */
package com.dalbelia.kimmo.hauntedforest;

import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.minigame.flight.Bullet;

final class ShotPool extends Pool<Bullet> {
    private Shooter shooter;

    ShotPool(Shooter shooter) {
        this.shooter = shooter;
    }

    @Override
    protected Bullet newObject() {
        return new Bullet(shooter);
    }
}
