/*
 * Callback fired when the player picks an item in the shop.
 */
package com.dalbelia.kimmo.l.shop;

import com.dalbelia.kimmo.l.shop.items.ShopItemActor;

public interface ItemSelectListener
{
    void onItemSelected(ShopItemActor item);
}
