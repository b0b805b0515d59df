/*
 * Action step run inside a PunchingBag swing that clears its swinging flag, so the next hit can
 * start.
 */
package com.dalbelia.kimmo.decor.gym;

final class PunchingBagSwingTask implements Runnable {

    private PunchingBag owner;

    PunchingBagSwingTask(PunchingBag owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.swinging = false;
    }
}
