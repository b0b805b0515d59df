/*
 * Abstract base for a board showing two IconLabel values; subclasses must assign primaryLabel and
 * secondaryLabel before reset or either setter runs, and restart is an empty hook.
 */
package com.dalbelia.kimmo.game;

import com.dalbelia.kimmo.widget.LayoutTable;

public abstract class ScoreBoard extends LayoutTable
{
    protected IconLabel primaryLabel;
    protected IconLabel secondaryLabel;

    @Override
    public void reset()
    {
        primaryLabel.setText("0");
        secondaryLabel.setText("0");
    }

    public void setSecondaryValue(long val)
    {
        secondaryLabel.setText(""+val);
    }

    public void setPrimaryValue(long val)
    {
        primaryLabel.setText(""+val);
    }

    public void restart() {}
}
