/*
 * Two plain shop-shelf constants, FOOD and OTHERS, with no behaviour.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum ShopShelfType {
    FOOD, OTHERS
}
