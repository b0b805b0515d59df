/*
 * Builds a widget that pairs an icon with a large white label starting at "0". The table's size is
 * the icon's width and the taller of the two heights, and the label sits outside those bounds: 10
 * px to the right of the icon, or 10 px to its left. The iconFirst flag, fixed at construction,
 * picks the side, and setText keeps a left-side label flush against the icon as its text changes.
 */
package com.dalbelia.kimmo.game;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class IconLabel extends LayoutTable
{
    private boolean iconFirst;

    private Image icon;
    private Label valueLabel;

    public IconLabel(String iconRegion, boolean iconFirst)
    {
        this.iconFirst = iconFirst;

        if(this.iconFirst)
        {
            icon = new Image(TextureManager.findUiRegion(iconRegion));
            valueLabel = new Label("0", CompatUtils.createLargeLabelStyle(Color.WHITE));
            valueLabel.pack();

            this.setWidth( icon.getWidth() );
            this.setHeight( icon.getHeight()>valueLabel.getHeight() ? icon.getHeight() : valueLabel.getHeight());

            icon.setY(this.getHeight() / 2f - icon.getHeight() / 2f);
            // On the right side, x is the icon width plus a 10 px gap, and both children are
            // centred on the table's height.
            valueLabel.setPosition(this.getWidth()+10f, this.getHeight() / 2f - valueLabel.getHeight() / 2f);

            addActor(icon);
            addActor(valueLabel);
        }
        else
        {
            icon = new Image(TextureManager.findUiRegion(iconRegion));
            valueLabel = new Label("0", CompatUtils.createLargeLabelStyle(Color.WHITE));
            valueLabel.pack();

            this.setWidth(icon.getWidth());
            this.setHeight(icon.getHeight() > valueLabel.getHeight() ? icon.getHeight() : valueLabel.getHeight());

            icon.setY(this.getHeight() / 2f - icon.getHeight() / 2f);
            // On the left side, a 40 px label gets x = -50, so its right edge ends 10 px before
            // the icon.
            valueLabel.setPosition(-valueLabel.getWidth() - 10f, this.getHeight() / 2f - valueLabel.getHeight() / 2f);

            addActor(icon);
            addActor(valueLabel);
        }
    }

    public final void setText(String text)
    {
        if(iconFirst)
        {
            valueLabel.setText(text);
        }
        else
        {
            valueLabel.setText(text);
            // Repacking first makes getWidth reflect the new text; the label then grows leftward
            // while its right edge stays 10 px from the icon.
            valueLabel.pack();
            valueLabel.setX(-valueLabel.getWidth() - 10f);
        }
    }

}
