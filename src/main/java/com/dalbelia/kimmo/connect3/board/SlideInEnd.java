/*
 * Runs when a slide finishes, writing the tile into its new grid cell and lowering the board's
 * pendingCount.
 */
package com.dalbelia.kimmo.connect3.board;

final class SlideInEnd implements Runnable {
    private Tile tile;

    SlideInEnd(Tile tile) {
        this.tile = tile;
    }

    @Override
    public void run() {
        tile.spawner.tiles[tile.x][tile.y] = tile;
        tile.spawner.pendingCount--;
    }
}
