/*
 * Image that rebuilds its rectangular HitPolygon from its x, y, width and height whenever one of
 * those setters runs and after every act. Overlap tests through getHitbox therefore see the
 * current bounds in the parent's coordinate space.
 */
package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An image with a built-in rectangular polygon hitbox that follows its bounds, so overlap checks can be run against it.
 */
public class HitImage extends Image {
    private HitPolygon hitbox;

    public HitImage(TextureRegion region) {
        super(region);

        // The box must exist before any overridden setter runs, because each of them dereferences
        // it.
        hitbox = new HitPolygon(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Refreshed after the actions have run, so movement made by actions such as CoinIcon's
        // bobbing is reflected even if it does not pass through the setters below.
        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void setX(float x) {
        super.setX(x);

        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void setY(float y) {
        super.setY(y);

        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);

        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);

        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void setHeight(float height) {
        super.setHeight(height);

        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    public final HitPolygon getHitbox() {
        return hitbox;
    }
}
