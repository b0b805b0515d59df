/*
 * Pools board tiles, building each new one bound to this board.
 */
package com.dalbelia.kimmo.connect3.board;

import com.badlogic.gdx.utils.Pool;

final class TilePool extends Pool<Tile> {

    private Connect3Board board;

    TilePool(Connect3Board board, int size) {
        super(81);
        this.board = board;
    }

    @Override
    protected final Tile newObject() {
        return new Tile(board);
    }
}
