package com.dalbelia.kimmo.d.platformer.objects;

/**
 * Item actor from the "trap1" skeleton; overlapping it triggers onTrapHit.
 */
public final class Trap extends ItemActor {
    public Trap() {
        super("trap1");
    }
}
