/*
 * Run at the end of a cleared cell's fade, it detaches board.cells[row][col] from the board while
 * keeping the cell in the array for reuse.
 */
package com.dalbelia.kimmo.d.blocks.piece;

final class RowCellRemover implements Runnable {

    private Board board;
    private int row;
    private int col;

    RowCellRemover(Board board, int row, int col) {
        this.board = board;
        this.row = row;
        this.col = col;
    }

    public void run() {
        board.removeActor(board.cells[row][col]);
    }

}
