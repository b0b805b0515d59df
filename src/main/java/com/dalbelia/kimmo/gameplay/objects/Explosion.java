/*
 * Pooled explosion animation. Its ExplosionRemover returns it to the pool when the animation
 * finishes, and reset rewinds the animation time before the next use.
 */
package com.dalbelia.kimmo.gameplay.objects;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.AnimatedImage;

public final class Explosion extends AnimatedImage implements Pool.Poolable{

    public Explosion(Array<Explosion> activeExplosions, Pool<Explosion> explosionPool) {
        super(1F, 0.1F, AtlasManager.findRegions("space_shooter_explosion_v01"));
        setListener(new ExplosionRemover(this, explosionPool, activeExplosions));
    }

    @Override
    public void reset() {
        resetTime();
    }
}
