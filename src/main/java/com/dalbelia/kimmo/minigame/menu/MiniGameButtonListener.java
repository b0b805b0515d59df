/*
 * Forwards a button's change events by playing the click sound and then handing that same button
 * to the select callback, which can then read the button's game type.
 */
package com.dalbelia.kimmo.minigame.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.ui.minigames.MiniGameSelectListener;

final class MiniGameButtonListener extends ChangeListener {

    private MiniGameButton button;
    private MiniGameSelectListener callback;

    MiniGameButtonListener(MiniGameButton button, MiniGameSelectListener callback) {
        this.button = button;
        this.callback = callback;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        SoundManager.playButtonClick();
        // The button stored at construction is reported, not the event's actor argument.
        callback.onSelect(button);
    }
}
