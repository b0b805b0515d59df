/*
 * Action callback that removes the tapped gift widget as the last step of its opening sequence.
 */
package com.dalbelia.kimmo.decor;

final class GiftRemoveRunnable implements Runnable {
    private GiftTapListener handler;

    GiftRemoveRunnable(GiftTapListener handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.gift.remove();
    }
}
