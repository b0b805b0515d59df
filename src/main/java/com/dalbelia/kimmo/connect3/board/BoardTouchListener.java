/*
 * Turns a drag on the board into an attempted swap of two neighbouring tiles. touchDown records
 * the starting cell. touchUp picks the dominant drag direction, checks that the neighbour is
 * inside the 9x9 grid, and asks the board whether the swap would form a line. A valid swap slides
 * both tiles. An invalid one plays a bad-move sound and nudges both tiles.
 */
package com.dalbelia.kimmo.connect3.board;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class BoardTouchListener extends InputListener {

    private Connect3Board board;

    BoardTouchListener(Connect3Board board) {
        this.board = board;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Cells are 50 px, so a touch at x 137 maps to column 2.
        board.touchStart.x = MathUtils.floor(x / 50.0f);
        board.touchStart.y = MathUtils.floor(y / 50.0f);
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        board.touchEnd.x = MathUtils.floor(x / 50.0f);
        board.touchEnd.y = MathUtils.floor(y / 50.0f);
        // The differences are start minus end, so the neighbour is at start minus move. Starting
        // at column 3 and ending at column 5 gives xDiff -2, xMove -1 and neighbour column 4. The
        // move is one step however long the drag is.
        int xDiff = board.touchStart.x - board.touchEnd.x;
        int yDiff = board.touchStart.y - board.touchEnd.y;
        int xMove = 0, yMove = 0;
        // Ties go to the vertical branch. For a tap with no movement, yDiff is 0 and signum gives
        // 0, so both moves stay 0 and nothing happens.
        if (Math.abs(xDiff) > Math.abs(yDiff)) {
            xMove = (int) Math.signum(xDiff);
        } else {
            yMove = (int) Math.signum(yDiff);
        }
        // Check that out of bounds has not occurred.
        if ((xMove != 0 && (board.touchStart.x - xMove < 0 || board.touchStart.x - xMove >= 9)) ||
                (yMove != 0 && (board.touchStart.y - yMove < 0 || board.touchStart.y - yMove >= 9))) {
            return;
        }
        if (xMove != 0 || yMove != 0) {
            board.firstTile = board.tiles[board.touchStart.x][board.touchStart.y];
            board.secondTile = board.tiles[board.touchStart.x - xMove][board.touchStart.y - yMove];
            // Holds the first tile's cell before either slide starts, because the second tile is
            // sent there.
            board.swapOrigin = new GridPoint(board.firstTile.x, board.firstTile.y);
            // Test both tiles for a row or a column match after the swap.
            boolean canSwap = (board.trySwapRowMatch(board.firstTile, board.secondTile) || board.trySwapRowMatch(board.secondTile, board.firstTile) ||
                    board.trySwapColumnMatch(board.firstTile, board.secondTile) || board.trySwapColumnMatch(board.secondTile, board.firstTile));
            if (canSwap) {
                board.firstTile.slideToCell(board.secondTile.x, board.secondTile.y, true);
                board.secondTile.slideToCell(board.swapOrigin.x, board.swapOrigin.y, false);
            } else {
                SoundManager.playBadMove();
                // Each tile nudges toward the other's cell, and the grid is left unchanged.
                board.firstTile.nudge(board.secondTile.x, board.secondTile.y);
                board.secondTile.nudge(board.firstTile.x, board.firstTile.y);
            }
        }
    }
}
