package com.dalbelia.kimmo.d.platformer.objects;

/**
 * Int constants stored in the player's state field; initialState (1) sits below the four named
 * states.
 */
public final class PlayerState {
    private static int initialState = 1;

    public static final int RUNNING = 2;
    public static final int JUMPING = 3;
    public static final int BOOSTING = 4;
    public static final int FALLING = 5;

    private static final int[] STATES = new int[]{
        initialState, RUNNING, JUMPING, BOOSTING, FALLING
    };

    protected PlayerState() {
    }
}
