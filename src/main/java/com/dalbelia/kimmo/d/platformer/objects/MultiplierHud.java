/*
 * Small HUD row showing an icon beside a one-decimal number, sized from the icon and label at
 * construction.
 */
package com.dalbelia.kimmo.d.platformer.objects;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class MultiplierHud extends Table {
    private Image icon;
    private Label label;

    public MultiplierHud(float amp) {
        super();

        this.icon = new Image(AtlasManager.findRegion("powerup1"));
        // The label starts as "1.0".
        this.label = new Label(1.0f + "", CompatUtils.createLargeLabelStyle(Color.WHITE));

        // Leaves a gap of 0.2 icon widths between the icon and the label; the height follows the
        // label alone.
        this.setSize(icon.getWidth() * 1.2f + label.getWidth(), label.getHeight());

        // Centres the icon vertically against the label height.
        this.icon.setPosition(0, this.getHeight() / 2 - this.icon.getHeight() / 2);
        this.label.setPosition(this.icon.getWidth() * 1.2f, 0);

        this.addActor(this.icon);
        this.addActor(this.label);
    }

    public void update(float fuel) {
        // Rounds to one decimal, so 0.75 displays as "0.8".
        this.label.setText(String.format("%.1f", fuel));
    }
}
