/*
 * Runs after a tile's placement move finishes and lowers the board's animatingCount by one.
 */
package com.dalbelia.kimmo.connect3.board;

final class MoveEnd implements Runnable {
    private Tile tile;

    MoveEnd(Tile tile) {
        this.tile = tile;
    }

    @Override
    public void run() {
        tile.spawner.animatingCount--;
    }
}
