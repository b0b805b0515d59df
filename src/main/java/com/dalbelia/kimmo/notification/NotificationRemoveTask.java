package com.dalbelia.kimmo.notification;

/**
 * Runs when a label's animation ends. It drops the label from the queue and the stage, then starts
 * whichever label is now first.
 */
final class NotificationRemoveTask implements Runnable {

    private CoinGainLabel reward;

    NotificationRemoveTask(CoinGainLabel reward) {
        this.reward = reward;
    }

    @Override
    public final void run() {
        NotificationQueue.instance.pending.remove(reward);
        reward.remove();

        // The head of the queue is the notification on screen, so it stays queued
        CoinGainLabel next = NotificationQueue.instance.pending.peek();
        if (next != null) {
            NotificationQueue.animateNext(next);
        }
    }
}
