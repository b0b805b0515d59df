/*
 * Callbacks for the pause popup's back, restart and resume actions.
 */
package com.dalbelia.kimmo.notification;

public interface PausePopUpListener {

    void onBack();
    
    void onRestart();

    void onResume();
}
