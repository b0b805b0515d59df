/*
 * Dismisses an icon reward notification on touch, as the coin listener does: it plays the click,
 * removes the label from the queue and stage, then animates the new queue head.
 */
package com.dalbelia.kimmo.notification;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class NotificationTapListener extends ClickListener {

    private CoinGainLabel reward;

    NotificationTapListener(CoinGainLabel reward) {
        this.reward = reward;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        SoundManager.playButtonClick();

        NotificationQueue.instance.pending.remove(reward);
        reward.remove();

        // The head of the queue is the notification on screen, so it stays queued
        CoinGainLabel next = NotificationQueue.instance.pending.peek();

        if (next != null) {
            NotificationQueue.animateNext(next);
        }

        // Returning true marks the touch as handled.
        return true;
    }
}
