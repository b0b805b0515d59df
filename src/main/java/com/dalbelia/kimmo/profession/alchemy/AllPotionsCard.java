/*
 * Card with a bottle image beside a title and the count of all potions made. The count is read
 * once from AlchemyManager when the card is built. The bottle is drawn at the PotionInfoPanel's
 * scale, so 0.6 turns a 100 by 150 image into 60 by 90.
 */
package com.dalbelia.kimmo.profession.alchemy;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.resources.TextureManager;

final class AllPotionsCard extends Table {

    public AllPotionsCard(PotionInfoPanel panel) {
        Image bottle = new Image(TextureManager.findKitchenRegion("bottle_all"));
        Label title = new Label(I18nManager.translate("alchemy_all_potions").toUpperCase(), CompatUtils.createSmallLabelStyle(Color.WHITE));
        Label count = new Label("" + AlchemyManager.getAllPotionsMadeCount(), CompatUtils.createSmallLabelStyle(Color.WHITE));

        Table recipeList = new Table();
        recipeList.add(title).left().row();
        recipeList.add(count).left();

        add(bottle).size(bottle.getWidth() * panel.scale, bottle.getHeight() * panel.scale).padRight(10);
        add(recipeList).padRight(20);

        pack();
    }

}
