/*
 * Shows the translated "tapToStart" text in a large white label as the table's only cell, packed
 * so the table takes the label's size.
 */
package com.dalbelia.kimmo.game;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class TapToStartLabel extends LayoutTable
{
    private Label tapLabel;

    public TapToStartLabel()
    {
        tapLabel = new Label(I18nManager.translate("tapToStart"), CompatUtils.createLargeLabelStyle(Color.WHITE));
        this.add(tapLabel);
        this.pack();
    }
}
