/*
 * Holds one gift payout: its category, the name used for the notification icon, and the amount
 * granted.
 */
package com.dalbelia.kimmo.decor;

import com.dalbelia.kimmo.proguard.enums.GiftType;

public final class GiftReward {
    public GiftType type;
    public String name;
    public int amount;

    public GiftReward(GiftType type, String name, int amount) {
        this.type = type;
        this.name = name;
        this.amount = amount;
    }
}
