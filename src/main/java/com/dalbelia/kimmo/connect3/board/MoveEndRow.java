package com.dalbelia.kimmo.connect3.board;

/**
 * Commits the new row only after the move ends, then decrements animatingCount.
 */
final class MoveEndRow implements Runnable {
    private Tile tile;
    private int newY;

    MoveEndRow(Tile t, int ny) {
        tile = t;
        newY = ny;
    }

    @Override
    public void run() {
        tile.y = newY;
        tile.spawner.animatingCount--;
    }
}
