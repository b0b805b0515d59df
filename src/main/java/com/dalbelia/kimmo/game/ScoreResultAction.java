/*
 * Runs once the score-result popup finishes sliding in; sets the screen's pause flag.
 */
package com.dalbelia.kimmo.game;

final class ScoreResultAction implements Runnable {
    private BaseScreen screen;

    ScoreResultAction(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.pause = true;
    }
}
