/*
 * Lays out the minigame HUD: a timer bar at the top-left with a scores label and a coins label
 * stacked below it. It forwards the timer's time-up to the listener the screen sets, so
 * setListener must be called before the timer can run out.
 */
package com.dalbelia.kimmo.connect3;

import com.dalbelia.kimmo.game.ScoreBoard;
import com.dalbelia.kimmo.game.IconLabel;
import com.dalbelia.kimmo.game.TargetListener;
import com.dalbelia.kimmo.game.TimerBar;

public final class Connect3Hud extends ScoreBoard implements TargetListener {

    private TimerBar timerBar;
    private TargetListener listener;

    public Connect3Hud() {
        // The HUD passes itself as the bar's listener, so time-up arrives at onTimeUp below.
        timerBar = new TimerBar(this, 180.0f);
        timerBar.setX(20.0f);
        timerBar.setY(getHeight() - timerBar.getHeight() - 20.0f);
        addActor(timerBar);

        primaryLabel = new IconLabel("ui_icon_scores", true);
        primaryLabel.setX(timerBar.getX());
        primaryLabel.setY(timerBar.getY() - primaryLabel.getHeight() - 20.0f);
        addActor(primaryLabel);

        secondaryLabel = new IconLabel("ui_icon_coins", true);
        secondaryLabel.setX(primaryLabel.getX());
        secondaryLabel.setY(primaryLabel.getY() - secondaryLabel.getHeight() - 10.0f);
        addActor(secondaryLabel);
    }

    @Override
    public final void onTimeUp() {
        // Throws a NullPointerException if setListener has not been called yet.
        listener.onTimeUp();
    }

    @Override
    public final void restart() {
        timerBar.restart();
        reset();
    }

    public final void setListener(TargetListener listener) {
        this.listener = listener;
    }
}
