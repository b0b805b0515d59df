/*
 * Shows one feature as a scaled-down icon named after its type, followed by a label such as "+5%"
 * for a value of 5.
 */
package com.dalbelia.kimmo.ui;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.proguard.Feature;
import com.dalbelia.kimmo.resources.TextureManager;

final class FeatureItem extends Table {
    
    private Image icon;
    private Label valueLabel;
    
    private float scale = 0.85f;
    
    public FeatureItem(FeatureList featureList, Feature feature) {        
        icon = new Image(TextureManager.findUiRegion(
                "stats_" + feature.type.name().toLowerCase()));
        icon.setScale(scale);
        // Setting the scaled size makes the table cell use the smaller footprint, so a 40-unit
        // icon takes 34.
        icon.setSize(icon.getWidth() * scale, icon.getHeight() * scale);
        
        valueLabel = new Label("+" + feature.value + "%", CompatUtils.createSmallLabelStyle(Color.WHITE));
        
        // The padding is the scaled height times 0.15, so a 34-unit icon gets about 5.1 units
        // below it.
        add(icon).padBottom(icon.getHeight() * (1 - scale));
        add(valueLabel);        
        
        pack();
    }
}
