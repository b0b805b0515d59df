/*
 * Handles a popup's restart button. Once the popup has no actions left running, it plays the click
 * sound and calls restart(), which does nothing unless a subclass overrides it.
 */
package com.dalbelia.kimmo.notification;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class RestartClickListener extends ClickListener {
    private NotificationPopup popup;

    RestartClickListener(NotificationPopup popup) {
        super();
        this.popup = popup;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // ignore clicks while the popup still has running actions
        if (popup.getActions().size <= 0) {
            SoundManager.playButtonClick();
            popup.restart();
        }
    }
}
