/*
 * Closes the popup as soon as it is clicked, ahead of its timed fade-out. It removes the popup and
 * clears NotificationManager.current, so display will accept the next popup.
 */
package com.dalbelia.kimmo.notification;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissClickListener extends ClickListener {
    private NotificationPopup popup;

    DismissClickListener(NotificationPopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        popup.remove();
        NotificationManager.current = null;
    }
}
