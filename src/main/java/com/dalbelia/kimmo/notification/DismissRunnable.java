/*
 * Runs as the last step of a shown popup's action sequence. It removes the popup and clears
 * NotificationManager.current.
 */
package com.dalbelia.kimmo.notification;

final class DismissRunnable implements Runnable {
    private NotificationPopup popup;

    DismissRunnable(NotificationPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.remove();
        NotificationManager.current = null;
    }
}
