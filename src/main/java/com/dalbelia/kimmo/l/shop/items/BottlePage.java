/*
 * Bottle page of the shop pager: one row of bottle items at the top, with an empty row below.
 */
package com.dalbelia.kimmo.l.shop.items;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.l.shop.ItemSelectListener;

public final class BottlePage extends Table
{
    private BottleRow bottleRow;

    public BottlePage(ItemSelectListener listener)
    {
        bottleRow = new BottleRow(this, listener);
        EmptyPage emptyRow = new EmptyPage(this);

        // Rows are 80px high, so the page is 2.5 × 80 = 200px and the bottle row sits at y = 120.
        // The empty row stays at y = 0.
        setSize(bottleRow.getWidth(), 2.5F * bottleRow.getHeight());

        bottleRow.setPosition(0, getHeight() - bottleRow.getHeight());
        addActor(bottleRow);
        addActor(emptyRow);
    }

    public final ShopItemActor getFirstItem() { return bottleRow.items.first(); }
}
