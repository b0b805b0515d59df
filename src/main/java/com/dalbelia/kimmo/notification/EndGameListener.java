/*
 * Receives the back and restart actions of an end-of-game popup.
 */
package com.dalbelia.kimmo.notification;

public interface EndGameListener {

    void onBack();
    
    void onRestart();
}
