/*
 * Score bar 60 pixels high, with the primary value on the left and the secondary value on the
 * right. Each sits 20 pixels from its edge, both are vertically centred, and values are shown as
 * plain decimal text.
 */
package com.dalbelia.kimmo.game;

public final class HudBar extends ScoreBoard {
    public HudBar(float width) {
        setSize(width, 60);

        primaryLabel = new IconLabel("ui_icon_scores", true);
        primaryLabel.setX(20);
        primaryLabel.setY((getHeight() / 2) - (primaryLabel.getHeight() / 2));
        addActor(primaryLabel);

        secondaryLabel = new IconLabel("ui_icon_coins", false);
        secondaryLabel.setX(getWidth() - secondaryLabel.getWidth() - 20);
        secondaryLabel.setY(primaryLabel.getY());
        addActor(secondaryLabel);
    }

    @Override
    public final void reset() {
        primaryLabel.setText("0");
        secondaryLabel.setText("0");
    }

    /**
     * Nothing to reset between rounds for this bar.
     */
    @Override
    public final void restart() {
    }

    @Override
    public final void setPrimaryValue(long value) {
        primaryLabel.setText(value + "");
    }

    @Override
    public final void setSecondaryValue(long value) {
        secondaryLabel.setText(value + "");
    }
}
