/*
 * Click handler for a shop item. It reports the item to the selection listener, then refreshes the
 * item's owned-count label.
 */
package com.dalbelia.kimmo.l.shop.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.l.shop.ItemSelectListener;

final class ItemClickListener extends ClickListener
{
    private ShopItemActor item;
    private ItemSelectListener listener;

    ItemClickListener(ShopItemActor item, ItemSelectListener listener)
    {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // The listener runs before the refresh, so the count shown reflects any inventory change
        // the listener made.
        listener.onItemSelected(item);
        item.refreshCount();
    }
}
