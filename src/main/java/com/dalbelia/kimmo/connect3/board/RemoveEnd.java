/*
 * Runs after a tile's fade-out. It clears the tile's grid cell using its x and y, lowers
 * animatingCount, then frees the tile to the pool, whose reset detaches it.
 */
package com.dalbelia.kimmo.connect3.board;

final class RemoveEnd implements Runnable {
    private Tile tile;

    RemoveEnd(Tile tile) {
        this.tile = tile;
    }

    @Override
    public void run() {
        tile.spawner.tiles[tile.x][tile.y] = null;
        tile.spawner.animatingCount--;
        tile.spawner.tilePool.free(tile);
    }
}
