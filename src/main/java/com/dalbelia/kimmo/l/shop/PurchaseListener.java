/*
 * Callback asking the owner to buy the currently shown item.
 */
package com.dalbelia.kimmo.l.shop;

public interface PurchaseListener
{
    void purchase();
}
