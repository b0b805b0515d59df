/*
 * Cleans up a finished explosion: removes it from the stage, frees it to the pool and drops it
 * from the active list.
 */
package com.dalbelia.kimmo.gameplay.objects;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.widget.AnimatedImageListener;
import com.dalbelia.kimmo.widget.AnimatedImage;

final class ExplosionRemover implements AnimatedImageListener {

    private Explosion explosion;
    private Pool pool;
    private Array active;

    ExplosionRemover(Explosion explosion, Pool pool, Array active) {
        this.explosion = explosion;
        this.pool = pool;
        this.active = active;
    }

    @Override
    public void onAnimationFinished(AnimatedImage animatedImage) {
        animatedImage.remove();
        // Freeing also calls Explosion.reset through the pool, rewinding its animation.
        pool.free(explosion);
        active.removeValue(explosion, false);
    }
}
