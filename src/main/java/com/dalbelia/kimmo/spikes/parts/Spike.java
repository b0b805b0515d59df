package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.dalbelia.kimmo.resources.AtlasManager;

/**
 * Pooled. reset only clears rotation, so pointsRight keeps whatever pointLeft set.
 */
public final class Spike extends Image implements Poolable {
    private boolean pointsRight;
    private HitPolygon hitbox;

    /**
     * The point argument is not read, and the hitbox always starts as the right-pointing triangle.
     */
    public Spike(boolean point) {
        super(AtlasManager.findRegion("spike"));

        pointsRight = true;

        setOrigin(getWidth() / 2, getHeight() / 2);
        hitbox = new HitPolygon(true, getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public final void reset() {
        setRotation(0);
    }

    /**
     * Adds only the parent's offset. pointsRight chooses the tip: right until pointLeft is called,
     * left after.
     */
    public final HitPolygon getHitbox() {
        if (getParent() != null) {
            hitbox.updateTriangle(pointsRight, getParent().getX()+getX(), getParent().getY()+getY(), getWidth(), getHeight());
        } else {
            hitbox.updateTriangle(pointsRight, getX(), getY(), getWidth(), getHeight());
        }

        return hitbox;
    }

    /**
     * Any call, whatever the argument, switches the hitbox to the left-pointing triangle.
     */
    public final void pointLeft(boolean point) {
        pointsRight = false;
    }
}
