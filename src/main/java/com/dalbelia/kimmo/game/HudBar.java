package com.dalbelia.kimmo.game;

public final class HudBar extends ScoreBoard {
    public HudBar(float width) {
        // The bar is 60 units high; both icons are vertically centred in it.
        setSize(width, 60);

        scoreIcon = new IconLabel("ui_icon_scores", true);
        scoreIcon.setX(20);
        // Example: a 40-high icon gets y = 30 - 20 = 10.
        scoreIcon.setY((getHeight() / 2) - (scoreIcon.getHeight() / 2));
        addActor(scoreIcon);

        coinIcon = new IconLabel("ui_icon_coins", false);
        // Right-aligned with the same 20-unit inset the score icon has on the left.
        coinIcon.setX(getWidth() - coinIcon.getWidth() - 20);
        coinIcon.setY(scoreIcon.getY());
        addActor(coinIcon);
    }

    @Override
    public final void reset() {
        scoreIcon.setText("0");
        coinIcon.setText("0");
    }

    @Override
    public final void restart() {
    }

    @Override
    public final void setPrimaryValue(long value) {
        scoreIcon.setText(value + "");
    }

    @Override
    public final void setSecondaryValue(long value) {
        coinIcon.setText(value + "");
    }
}
