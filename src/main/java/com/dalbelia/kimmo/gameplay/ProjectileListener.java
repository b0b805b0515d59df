/*
 * Returns a finished explosion animation to its GameScreen's pool and live list.
 */
package com.dalbelia.kimmo.gameplay;

import com.dalbelia.kimmo.gameplay.objects.Explosion;
import com.dalbelia.kimmo.widget.AnimatedImage;
import com.dalbelia.kimmo.widget.AnimatedImageListener;

final class ProjectileListener implements AnimatedImageListener
{
    private GameScreen world;
    private Explosion explosion;

    ProjectileListener(GameScreen world, Explosion explosion)
    {
        this.world = world;
        this.explosion = explosion;
    }

    @Override
    public final void onAnimationFinished(AnimatedImage sender)
    {
        // Detaches it from the panel, frees it to the pool and drops it from explosions, so
        // restart won't free it a second time.
        sender.remove();
        world.explosionPool.free(explosion);

        world.explosions.removeValue(explosion, false);
    }
}
