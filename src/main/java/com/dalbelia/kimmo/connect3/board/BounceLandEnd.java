/*
 * Runs when a tile's bounce landing finishes, lowering the board's animatingCount by one.
 */
package com.dalbelia.kimmo.connect3.board;

final class BounceLandEnd implements Runnable {
    private Tile tile;

    BounceLandEnd(Tile tile) {
        this.tile = tile;
    }

    @Override
    public void run() {
        tile.spawner.animatingCount--;
    }
}
