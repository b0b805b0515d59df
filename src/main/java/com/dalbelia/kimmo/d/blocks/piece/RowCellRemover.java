package com.dalbelia.kimmo.d.blocks.piece;

/**
 * Runs after a row cell's fade and takes that cell actor off the board.
 */
final class RowCellRemover implements Runnable {

    private Board board;
    private int row;
    private int col;

    RowCellRemover(Board board, int i, int ii) {
        this.board = board;
        this.row = i;
        this.col = ii;
    }

    public void run() {
        board.removeActor(board.cells[row][col]);
    }

}
