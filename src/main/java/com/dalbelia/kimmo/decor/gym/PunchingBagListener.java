/*
 * Callbacks from PunchingBag: onPunchStart when a swing begins, onPunchTouch on every frame it
 * overlaps the pet without an active hit.
 */
package com.dalbelia.kimmo.decor.gym;

public interface PunchingBagListener {
    void onPunchStart();

    void onPunchTouch();
}
