/*
 * Two plain shop-item constants, FOOD and BOTTLE, with no behaviour.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum ShopItemType {
    FOOD, BOTTLE
}
