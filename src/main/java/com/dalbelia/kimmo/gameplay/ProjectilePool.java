/*
 * Pool that builds each new Explosion on demand, handing it the owning GameScreen's explosions
 * list and explosionPool.
 */
package com.dalbelia.kimmo.gameplay;

import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.gameplay.objects.Explosion;

final class ProjectilePool extends Pool
{
    private GameScreen world;

    ProjectilePool(GameScreen world)
    {
        this.world = world;
    }

    @Override
    protected final Object newObject() {
        return new Explosion(world.explosions, world.explosionPool);
    }
}
