/*
 * Four potion sizes, each storing a weight from 0 to 3; getWeight returns it plus one, so SMALL
 * gives 1 and SPECIAL gives 4.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum PotionSize {
    SMALL(0),
    MEDIUM(1),
    BIG(2),
    SPECIAL(3);

    int weight;

    PotionSize(int weight) {
        this.weight = weight;
    }

    public final int getWeight() {
        return weight + 1;
    }
}
