/*
 * Row of an icon followed by a white "+amount" label, shown and animated by the notification
 * queue. One constructor uses the coin icon and the other uses any named UI region. Both start at
 * (350, 160) and pack to their content.
 */
package com.dalbelia.kimmo.notification;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class CoinGainLabel extends LayoutTable {

    private Label amountLabel;
    private Image coinIcon;

    public CoinGainLabel(long value) {
        amountLabel = new Label("+" + value, CompatUtils.createLargeLabelStyle(Color.WHITE));
        coinIcon = new Image(TextureManager.findUiRegion("ui_icon_coins"));

        // Start point; the queue's animation lifts it 40 from here.
        setPosition(350f, 160f);

        add(coinIcon).padRight(10f);
        add(amountLabel);
        // Packing sizes the table to the icon, its 10 padding and the label.
        pack();
    }

    public CoinGainLabel(String imageName, long rewardAmount) {
        amountLabel = new Label("+" + rewardAmount, CompatUtils.createLargeLabelStyle(Color.WHITE));
        coinIcon = new Image(TextureManager.findUiRegion(imageName));

        setPosition(350f, 160f);

        // coinIcon here holds whatever region was named, not necessarily coins.
        add(coinIcon).padRight(10f);
        add(amountLabel);
        pack();
    }
}
