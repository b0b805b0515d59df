/*
 * Row with no items that fills the bottle page's lower area.
 */
package com.dalbelia.kimmo.l.shop.items;

final class EmptyPage extends ShopRowBase
{
    public EmptyPage(BottlePage page)
    {
        // empty page
    }
}
