package com.dalbelia.kimmo.d.platformer.objects;

/**
 * Item actor created from the "powerup1" skeleton.
 */
public final class PowerUp extends ItemActor {
    public PowerUp() {
        super("powerup1");
    }
}
