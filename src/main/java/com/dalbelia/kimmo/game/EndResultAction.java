/*
 * Runs after the end-result popup slides in; sets the screen's pause flag.
 */
package com.dalbelia.kimmo.game;

final class EndResultAction implements Runnable {
    private BaseScreen screen;

    EndResultAction(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.pause = true;
    }
}
