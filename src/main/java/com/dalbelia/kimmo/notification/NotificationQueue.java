/*
 * Shows reward notifications one at a time from a FIFO held by a static instance, which init must
 * create before any add call. Each add queues a label with a tap listener and, if the queue was
 * empty, starts it at once. Later labels wait until a tap listener or the removal task drops the
 * head and animates the next one.
 */
package com.dalbelia.kimmo.notification;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dalbelia.kimmo.manager.GuiManager;

import java.util.LinkedList;
import java.util.Queue;

public final class NotificationQueue {

    static NotificationQueue instance;
    Queue<CoinGainLabel> pending;

    private NotificationQueue() {
        pending = new LinkedList<CoinGainLabel>();
    }

    public static void init() {
        instance = new NotificationQueue();
    }

    public static void addCoins(long coinsValue) {
        CoinGainLabel reward = new CoinGainLabel(coinsValue);

        instance.pending.add(reward);

        reward.addListener(new CoinNotificationTapListener(reward));

        // Size 1 means the queue was empty, so nothing was on screen.
        if (instance.pending.size() == 1) {
            animateNext(instance.pending.peek());
        }
    }

    public static void addRewardIcon(String imageName, long rewardAmount) {
        CoinGainLabel reward = new CoinGainLabel(imageName, rewardAmount);

        instance.pending.add(reward);

        reward.addListener(new NotificationTapListener(reward));

        if (instance.pending.size() == 1) {
            animateNext(instance.pending.peek());
        }
    }

    static void animateNext(CoinGainLabel reward) {
        // Rises 40 over 2 s, holds 1 s, fades over 2 s, then removes itself: 5 s per notification.
        reward.addAction(Actions.sequence(
                Actions.moveBy(0f, 40f, 2f),
                Actions.delay(1f),
                Actions.fadeOut(2f),
                Actions.run(new NotificationRemoveTask(reward))));

        GuiManager.addToMainGui(reward);
    }
}
