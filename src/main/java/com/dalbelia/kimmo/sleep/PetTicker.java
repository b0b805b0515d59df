/*
 * Static wrapper around one libGDX Timer that runs a PetTickTask every minute while ticking.
 */
package com.dalbelia.kimmo.sleep;

import com.badlogic.gdx.utils.Timer;

public final class PetTicker {
    private final Timer timer = new Timer();
    private PetTickTask task = new PetTickTask();
    private static PetTicker instance;

    /**
     * Must run before startTicking or stopTicking, which both dereference instance.
     */
    public static void init() {
        instance = new PetTicker();
    }

    public static void startTicking() {
        instance.timer.scheduleTask(instance.task, 60, 60); // starts in 1 minute & repeats every 1 minute
    }

    public static void stopTicking() {
        // Cancels every task on this timer, including the sleep tick.
        instance.timer.clear();
    }
}
