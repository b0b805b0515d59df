/*
 * Mutable integer cell coordinates on the 9x9 board.
 */
package com.dalbelia.kimmo.connect3.board;

public final class GridPoint {

    public int x, y;

    public GridPoint() {
        x = 0; y = 0;
    }

    public GridPoint(int x, int y) {
        this.x = x; this.y = y;
    }
}
