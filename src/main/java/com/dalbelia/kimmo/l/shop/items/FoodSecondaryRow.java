/*
 * Lays out one food item per fruit region in slots. The items are kept only as children of the
 * row, so no page method can look them up.
 */
package com.dalbelia.kimmo.l.shop.items;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.l.shop.ItemSelectListener;
import com.dalbelia.kimmo.proguard.enums.ShopItemType;
import com.dalbelia.kimmo.resources.TextureManager;

final class FoodSecondaryRow extends ShopRowBase
{
    public FoodSecondaryRow(FoodPage page, ItemSelectListener listener)
    {
        Array<ShopItemActor> items = new Array<>();
        for (AtlasRegion region : TextureManager.getFruitRegions())
            items.add(new ShopItemActor(listener, region, ShopItemType.FOOD));

        layoutItems(items);
    }
}
