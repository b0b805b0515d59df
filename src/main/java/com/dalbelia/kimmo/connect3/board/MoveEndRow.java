/*
 * Runs when a row move finishes: it first sets the tile's y to the new row, then lowers the
 * board's animatingCount.
 */
package com.dalbelia.kimmo.connect3.board;

final class MoveEndRow implements Runnable {
    private Tile tile;
    private int newY;

    MoveEndRow(Tile tile, int newY) {
        this.tile = tile;
        this.newY = newY;
    }

    @Override
    public void run() {
        tile.y = newY;
        tile.spawner.animatingCount--;
    }
}
