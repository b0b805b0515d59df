/*
 * Callback that Effect invokes from act while its particles are complete.
 */
package com.dalbelia.kimmo.widget;

public interface GiftListener {
    public void onEffectComplete(Effect effect);
}
