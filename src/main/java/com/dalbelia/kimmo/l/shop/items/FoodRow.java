/*
 * Builds one food item per vegetable atlas region, in region order, and lays them into slots.
 */
package com.dalbelia.kimmo.l.shop.items;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.l.shop.ItemSelectListener;
import com.dalbelia.kimmo.proguard.enums.ShopItemType;
import com.dalbelia.kimmo.resources.TextureManager;

final class FoodRow extends ShopRowBase
{
    /**
     * Package-visible so `FoodPage.getFirstItem` can take its first element.
     */
    Array<ShopItemActor> items = new Array<>();

    public FoodRow(FoodPage page, ItemSelectListener listener)
    {
        for (AtlasRegion region : TextureManager.getVegetableRegions())
        {
            ShopItemActor item = new ShopItemActor(listener, region, ShopItemType.FOOD);
            items.add(item);
        }
        layoutItems(items);
    }
}
