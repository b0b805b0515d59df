package com.dalbelia.kimmo.d.platformer.objects;

import com.badlogic.gdx.math.MathUtils;

/**
 * Spine wolf that paces back and forth across its parent segment. restart picks a random speed in
 * [-3, 3] and faces the sprite that way; act moves it by speed × 20 units per second and reverses
 * at either edge.
 */
public final class Wolf extends AnimatedActor {
    private float speed;

    public Wolf() {
        super("images/minigames/platformer/wolf.skel");

        this.setLoopAnimation("walk");
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Update position
        setX(getX() + speed * 20 * delta);

        if (getX() < 0) {
            setX(0);
            speed = -speed;
            turnAround();
        }

        // Needs a parent, since the right edge is the parent's width.
        if (getX() + getWidth() > getParent().getWidth()) {
            setX(getParent().getWidth() - getWidth());
            speed = -speed;
            turnAround();
        }
    }

    @Override
    public float getSkeletonX() {
        if (getParent() != null) {
            // When flipped, the skeleton anchors at the right edge so the mirrored drawing stays
            // in place.
            return !isFlipX() ? getParent().getX() + getX() : getParent().getX() + getX() + getWidth();
        } else {
            return 1600;
        }
    }

    @Override
    public float getSkeletonY() {
        if (getParent() != null) {
            return getParent().getY() + getY();
        } else {
            return super.getSkeletonY();
        }
    }

    public void restart() {
        speed = MathUtils.random(-3.0f, 3.0f);
        turnAround();
    }

    private void turnAround() {
        // A speed of zero counts as non-positive and leaves the sprite unflipped.
        if (Math.signum(speed) > 0) {
            this.setFlipX(true);
        } else {
            this.setFlipX(false);
        }
    }
}
