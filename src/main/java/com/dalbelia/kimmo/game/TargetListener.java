/*
 * Callback that TimerBar calls on every act once its time has run out.
 */
package com.dalbelia.kimmo.game;

public interface TargetListener
{
    void onTimeUp();
}
