/*
 * A progress bar: a faded background image with a coloured bar laid over it, and an optional
 * percentage label. The value is set directly with setValue, or startAnimation runs it from 0 to
 * 100 over a given time in act. Each change goes through update, which rebuilds the bar with a
 * width in proportion to the value and a colour picked from the value's band.
 */
package com.dalbelia.kimmo.widget;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.manager.TextureCache;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.shop.ColorPalette;

public final class ProgressBar extends Table {

    private Label label;
    private boolean animating;
    private float value, duration, labelOffset;
    private boolean showLabel;

    private Image leftImage, rightImage, middleImage;
    private Table bar;

    public ProgressBar() {
        this(false);
    }

    /**
     * This constructor turns the label on and shifts it horizontally by labelOffset from the
     * centre.
     */
    public ProgressBar(float labelOffset) {
        this(true);
        this.labelOffset = labelOffset;
    }

    private ProgressBar(boolean showLabel) {
        this.showLabel = showLabel;

        // Transform is on, so scaling or rotating the table also applies to the bar and label
        // actors.
        setTransform(true);

        if (showLabel) {
            this.label = new Label("", CompatUtils.createMediumLabelStyle(Color.WHITE));
            addActor(this.label);
        }

        leftImage = new Image(TextureManager.findUiRegion("progress_bar_left"));
        rightImage = new Image(TextureManager.findUiRegion("progress_bar_right"));
        middleImage = new Image(TextureManager.findUiRegion("progress_bar_middle"));

        // The background is the only laid-out cell, and pack sizes the whole widget to it.
        add(TextureCache.createWideFadedImage());
        pack();

        bar = new Table();

        // The bar is a free actor positioned by hand in update, and it is added after the label,
        // which is why update moves the label to the front.
        addActor(bar);

    }


    @Override
    public final void act(float delta) {
        super.act(delta);

        if (animating) {
            // With duration 3 and delta 0.5, each call adds about 16.7 percent, so a full run
            // takes 3 seconds; the last step stops at 100.
            value = Math.min(value + delta * 100f / duration, 100f);
            update((int) value);
            // Stop once the end of the animation is reached.
            if (value >= 100) {
                value = 0f;
                animating = false;
            }
        }
    }

    /**
     * The value is not clamped. If called during an animation, the animation carries on from this
     * value.
     */
    public final void setValue(int value) {
        this.value = value;
        update(value);
    }

    /**
     * Runs update at once so the bar clears and the label reads 0% before the first act.
     */
    public final void startAnimation(float durationSeconds) {
        this.duration = durationSeconds;
        this.value = 0f;
        this.animating = true;
        update(0);
    }

    private void update(int percentage) {

        bar.clear();
        // At 0 or below the bar is left empty, so only the background and the label show.
        if (percentage > 0) {
            bar.add(leftImage).padRight(-2f);

            // The middle piece spans up to 120 units; 50 percent gives 60. The -2 paddings overlap
            // the end caps onto it.
            bar.add(middleImage).width(120f * (percentage / 100f));
            bar.add(rightImage).padLeft(-2f);
            bar.pack();
            bar.setPosition(5, getHeight() / 2 - bar.getHeight() / 2);

            //color selection
            Color color;
            // The colour uses the field value, not the argument: below 35 is red, 35 up to but not
            // including 65 is orange, and 65 or more is green.
            if (this.value < 35) {
                color = ColorPalette.RED;
            } else if (this.value >= 35 && this.value < 65) {
                color = ColorPalette.ORANGE;
            } else {
                color = ColorPalette.GREEN;
            }
            leftImage.setColor(color);
            middleImage.setColor(color);
            rightImage.setColor(color);


        }

        if (showLabel) {
            // The float is truncated, so 42.9 shows as "42%". When an animation finishes, the
            // label keeps "100%" even though value is then reset to 0.
            label.setText((int) value + "%");
            label.pack();
            label.setPosition(labelOffset + getWidth() / 2 - label.getWidth() / 2, getHeight() / 2 - label.getHeight() / 2);
            // The label was added before the bar, so without this it would draw underneath.
            label.toFront();
        }
    }
}
