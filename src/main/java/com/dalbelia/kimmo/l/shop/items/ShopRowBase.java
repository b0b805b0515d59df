package com.dalbelia.kimmo.l.shop.items;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.KimmoGame;

abstract class ShopRowBase extends Table
{
    /**
     * Fixed number of slots per row. A tenth item would sit past the right margin.
     */
    private int slotCount = 9;

    public ShopRowBase()
    {
        // Row width is KimmoGame.totalWidth; height is fixed at 80.
        setSize(KimmoGame.totalWidth, 80F);
    }

    // centres each item in its own slot, with a 20px margin on both sides
    protected final void layoutItems(Array<ShopItemActor> items)
    {
        // Example: width 740 gives slotWidth (740-40)/9 ≈ 77.8, so item 0 is centred at x ≈ 58.9.
        float slotWidth = (getWidth() - 2*20F) / slotCount;
        int i = 0;
        for (ShopItemActor item : items)
        {
            item.setPosition(20F + (i * slotWidth) + (slotWidth / 2F)
                    - (item.getWidth()/2F), 20F);
            addActor(item);
            i++;
        }
    }
}
