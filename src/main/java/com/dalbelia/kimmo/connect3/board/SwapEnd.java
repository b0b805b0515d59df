/*
 * Runs once a nudge's there-and-back motion finishes and lowers the board's pendingCount by one.
 */
package com.dalbelia.kimmo.connect3.board;

final class SwapEnd implements Runnable {
    private Tile tile;

    SwapEnd(Tile tile) {
        this.tile = tile;
    }

    @Override
    public void run() {
        tile.spawner.pendingCount--;
    }
}
