/*
 * Counts down from maxTime seconds, showing the remaining share on a ProgressBar and the remaining
 * time as MM:SS. Once the time reaches zero, act calls listener.onTimeUp on every frame and stops
 * advancing its own actions. addTime and restart raise the time, and updateDisplay refreshes both
 * widgets after every change.
 */
package com.dalbelia.kimmo.game;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalbelia.kimmo.widget.LayoutTable;
import com.dalbelia.kimmo.widget.ProgressBar;

import java.util.concurrent.TimeUnit;

public final class TimerBar extends LayoutTable
{
    private TargetListener listener;
    private ProgressBar progressBar;
    private Label timeLabel;

    private float totalTime;
    private float time;

    private long minutes;
    private long seconds;

    public TimerBar(TargetListener listener, float maxTime)
    {
        this.listener = listener;

        totalTime = maxTime;
        time = totalTime;

        progressBar = new ProgressBar();
        this.add(progressBar).left().padRight(10f);

        minutes = TimeUnit.SECONDS.toMinutes((long)time) - (TimeUnit.SECONDS.toHours((long)time)* 60);
        seconds = TimeUnit.SECONDS.toSeconds((long)time) - (TimeUnit.SECONDS.toMinutes((long)time) *60);

        timeLabel = new Label(String.format("%02d",minutes)+":"+String.format("%02d",seconds), CompatUtils.createLargeLabelStyle(Color.WHITE));
        this.add(timeLabel).expand().center();

        this.pack();

        updateDisplay();
    }

    @Override
    public final void act(float delta)
    {
        // Counts down while time is positive; the last step may take it just below zero.
        if(time > 0f)
        {
            time -= delta;
            updateDisplay();

            super.act(delta);
        }
        else
        {
            listener.onTimeUp();
        }
    }

    /**
     * Raises the remaining time, never beyond totalTime.
     */
    public final void addTime(float timeValue)
    {
        time += 3f;
        if(time > totalTime)
            time = totalTime;

        updateDisplay();
    }

    public final void restart()
    {
        time = totalTime;
        timeLabel.setText(""+totalTime);
        updateDisplay();
    }

    private void updateDisplay()
    {
        // Stored as an integer percentage: 45 of 60 seconds left gives 75.
        progressBar.setValue((int)((time / totalTime) * 100f));

        // Only whole seconds count: 125.7 s becomes 125, so minutes = 2 - 0 = 2 and seconds = 125
        // - 120 = 5, shown as "02:05".
        minutes = TimeUnit.SECONDS.toMinutes((long)time) - (TimeUnit.SECONDS.toHours((long)time)* 60);
        seconds = TimeUnit.SECONDS.toSeconds((long)time) - (TimeUnit.SECONDS.toMinutes((long)time) *60);

        timeLabel.setText(String.format("%02d",minutes)+":"+String.format("%02d",seconds));
    }
}
