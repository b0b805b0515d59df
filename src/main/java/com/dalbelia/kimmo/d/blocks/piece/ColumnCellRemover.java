/*
 * Detaches board.cells[row][column] when a cleared line's fade ends, keeping the cell in the array
 * for reuse.
 */
package com.dalbelia.kimmo.d.blocks.piece;

final class ColumnCellRemover implements Runnable {

    private Board board;
    private int row;
    private int column;

    ColumnCellRemover(Board board, int row, int column) {
        this.board = board;
        this.row = row;
        this.column = column;
    }

    public void run() {
        board.removeActor(board.cells[row][column]);
    }

}
