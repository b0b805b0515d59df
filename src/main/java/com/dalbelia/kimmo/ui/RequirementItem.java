/*
 * Shows one requirement as an icon and its value, with an exclamation mark over the icon when
 * ShopPricing reports the requirement as not met.
 */
package com.dalbelia.kimmo.ui;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.manager.IntModeEnum;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.widget.EffectImage;

final class RequirementItem extends Table {
    
    private Image icon;
    private Label valueLabel;
    
    public RequirementItem(StatsTable requirementsTable, Requirement requirement) {
        icon = new Image(TextureManager.findUiRegion(
                "ui_icon_" + requirement.type.name().toLowerCase()));
        
        valueLabel = new Label(requirement.value + "", CompatUtils.createSmallLabelStyle(Color.WHITE));
        
        add(icon).padRight(5);
        add(valueLabel);     
        
        // pack must run before the mark is placed, because it gives the icon the laid-out position
        // and size used below.
        pack();
        
        // Marks requirements that are not met yet.
        if(!ShopPricing.isRequirementMet(requirement)) {
            EffectImage notYetImage = new EffectImage(
                    TextureManager.findUiRegion("notif_exclamation_mark"), IntModeEnum.FIRST);
            // The mark overlaps the icon's top-right corner by two thirds of its size: an icon at
            // x 0 with width 30 and a 12-wide mark give x 22.
            notYetImage.setPosition(icon.getX() + icon.getWidth() - 
                    notYetImage.getWidth() * 2.0f / 3, icon.getY() + icon.getHeight() - notYetImage.getHeight() * 2.0f / 3);
            addActor(notYetImage);
        }
    }
}
