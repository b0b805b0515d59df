package com.dalbelia.kimmo.connect3;

import com.dalbelia.kimmo.screens.Hud;
import com.dalbelia.kimmo.screens.IconWidget;
import com.dalbelia.kimmo.screens.TargetListener;
import com.dalbelia.kimmo.screens.TimerBar;

public final class Connect3Hud extends Hud implements TargetListener {

    private TimerBar scoreBar;
    private TargetListener listener;

    public Connect3Hud() {
        // The HUD itself is the bar's listener, so the bar's expiry arrives in onTimeUp below.
        scoreBar = new TimerBar(this, 180.0f);
        scoreBar.setX(20.0f);
        scoreBar.setY(getHeight() - scoreBar.getHeight() - 20.0f);
        addActor(scoreBar);

        // Icons stack beneath the bar, 20 px and then 10 px apart.
        scoresIcon = new IconWidget("ui_icon_scores", true);
        scoresIcon.setX(scoreBar.getX());
        scoresIcon.setY(scoreBar.getY() - scoresIcon.getHeight() - 20.0f);
        addActor(scoresIcon);

        coinsIcon = new IconWidget("ui_icon_coins", true);
        coinsIcon.setX(scoresIcon.getX());
        coinsIcon.setY(scoresIcon.getY() - coinsIcon.getHeight() - 10.0f);
        addActor(coinsIcon);
    }

    @Override
    public final void onTimeUp() {
        // Forwards to the screen; setListener must have run first, as it does in Connect3Game's
        // constructor.
        listener.onTimeUp();
    }

    @Override
    public final void restart() {
        scoreBar.restart();
        reset();
    }

    public final void setListener(TargetListener listener) {
        this.listener = listener;
    }
}
