/*
 * Builds one bottle item per bottle atlas region, in the order the regions are returned, and lays
 * them into slots.
 */
package com.dalbelia.kimmo.l.shop.items;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.l.shop.ItemSelectListener;
import com.dalbelia.kimmo.proguard.enums.ShopItemType;
import com.dalbelia.kimmo.resources.TextureManager;

final class BottleRow extends ShopRowBase
{
    /**
     * Package-visible so `BottlePage.getFirstItem` can read it. The capacity of 3 is only the
     * starting size and grows as needed. `first()` throws if no bottle regions exist.
     */
    Array<ShopItemActor> items = new Array<>(3);

    public BottleRow(BottlePage page, ItemSelectListener listener)
    {
        for (AtlasRegion region : TextureManager.getBottleRegions())
        {
            ShopItemActor item = new ShopItemActor(listener, region, ShopItemType.BOTTLE);
            items.add(item);
        }
        layoutItems(items);
    }
}
