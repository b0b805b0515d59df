package com.dalbelia.kimmo.d.platformer.objects;

import com.dalbelia.kimmo.widget.SpineWidget;

/**
 * The runner. It integrates its own vertical velocity and reports falling off screen to the
 * listener.
 */
public final class Player extends SpineWidget {
    private PlatformerListener listener;

    protected int state;
    private float velocityY;
    public float jumpFuel;

    public Player(PlatformerListener listener) {
        super("images/minigames/platformer/player.skel", true);
        this.listener = listener;

        this.setLoopAnimation("run");

        restart();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Update physics
        float g = -100;

        // Gravity is -100 per second. A jump at velocity 40 starts rising at 800 units per second
        // and peaks after 0.4 s.
        velocityY += g * delta;

        this.setY(this.getY() + this.velocityY * 20 * delta);

        // Test if we fell
        if (this.getX() < -this.getWidth() || this.getY() < -this.getHeight()) {
            // Fires every frame while the player is off screen.
            this.listener.onPlayerFell();
        }

        // Update amount of jump "fuel" we have left (recharges over time)
        if (state == PlayerState.RUNNING && jumpFuel < 1.0f) {
            // Fuel refills only while RUNNING, at 1 per second, and is capped at 1.
            jumpFuel += delta;
        }

        // Don't allow our fuel to overcharge
        if (jumpFuel > 1) {
            jumpFuel = 1;
        }

        // Even out our Y pos if we're too high
        if (this.getY() >= 375) {
            // 375 is the ceiling, the same top limit used for block placement.
            this.setY(375);
            velocityY = 0;
        }
    }

    public void restart() {
        velocityY = 0;
        jumpFuel = 1;
        state = PlayerState.RUNNING;
    }

    public void jump() {
        state = PlayerState.JUMPING;
        // No fuel check here; the controller calls this only from RUNNING.
        velocityY = 40;
    }

    public void hover(float delta) {
        // If we have jump "fuel" left
        if (jumpFuel > 0) {
            // If we're not hovering, start hovering
            if (state != PlayerState.BOOSTING) {
                state = PlayerState.BOOSTING;
            }

            // Use up our fuel
            jumpFuel -= delta;
            // Velocity is held at 40 while fuel lasts, so a full tank gives one second of hover.
            velocityY = 40;

            // Use all our fuel? Stop boosting
            if (jumpFuel <= 0) {
                jumpFuel = 0;
                velocityY = 0;
            }
        }
    }

    public void landOn(float y) {
        // Set location and stop any velocity
        setY(y);
        velocityY = 0;
        // Landing always returns to RUNNING, which also ends a boost.
        state = PlayerState.RUNNING;
    }
}
