/*
 * Food page of the pager: a vegetable row on top and a fruit row at its base.
 */
package com.dalbelia.kimmo.l.shop.items;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.l.shop.ItemSelectListener;

public final class FoodPage extends Table
{
    private FoodRow foodRow;

    public FoodPage(ItemSelectListener listener)
    {
        foodRow = new FoodRow(this, listener);
        FoodSecondaryRow secondaryRow = new FoodSecondaryRow(this, listener);

        // With 80px rows, the page is 200px tall and the vegetable row sits at y = 120. The fruit
        // row keeps y = 0.
        setSize(foodRow.getWidth(), 2.5F * foodRow.getHeight());

        foodRow.setPosition(0, getHeight() - foodRow.getHeight());
        addActor(foodRow);
        addActor(secondaryRow);
    }

    /**
     * Returns the first vegetable; this throws if the vegetable region list is empty.
     */
    public final ShopItemActor getFirstItem() { return foodRow.items.get(0); }
}
