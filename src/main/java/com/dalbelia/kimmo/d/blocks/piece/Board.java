/*
 * Holds the occupancy grid and the board side of the rules. canPlace and placePiece map a dropped
 * piece onto grid indices through toBoardCoords, clearFullLines fades out every full line, and
 * hasAnyFit tells the screen whether play can go on. cells is indexed [x][y] like Piece.cells, so
 * grid position (gx, gy) sits at pixel (gx*35, gy*35) inside the board. Score changes go back to
 * the screen through addScore.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.LayoutTable;

/**
 * A 10 by 10 grid of BlockCell actors over the board image, where a cell value of 0 is empty and 1 is
 * occupied. Cells are created once and reused, added and removed as lines fill and clear.
 */
public final class Board extends LayoutTable {

    /**
     * Flags from the last clearFullLines scan: rowFull marks full lines with a fixed first index
     * and columnFull full lines with a fixed second index.
     */
    private boolean columnFull[] = new boolean[10];
    private boolean rowFull[] = new boolean[10];
    private BlocksScreen screen;

    /**
     * Package-private so the cell removers can reach the cells they detach.
     */
    BlockCell[][] cells;

    private Image boardImage;

    public Board(BlocksScreen screen) {
        this.screen = screen;

        cells = new BlockCell[10][10];
        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 10; col++) {
                // Cells are not added as children here; placePiece adds each one when it becomes
                // occupied.
                cells[row][col] = new BlockCell();
            }
        }

        resetLineFlags();

        boardImage = new Image(AtlasManager.findRegion("board"));
        // Added first so it draws beneath the cells added later. The board takes its size from
        // this image, and the drag listener's overlap test uses that size.
        addActor(boardImage);
        setWidth(boardImage.getWidth());
        setHeight(boardImage.getHeight());
    }

    private void resetLineFlags() {
        for (int col = 0; col < 10; col++) {
            columnFull[col] = false;
        }
        for (int row = 0; row < 10; row++) {
            rowFull[row] = false;
        }
    }

    public void clearFullLines() {
        boolean column, row, anyLine = false;

        // The flags persist between calls, so they are cleared before every scan.
        resetLineFlags();

        // scan for any full horizontal lines
        for (int i = 0; i < 10; i++) {
            row = true;
            for (int ii = 0; ii < 10; ii++) {
                if (cells[i][ii].value == 0) {
                    row = false;
                }
            }
            if (row) {
                rowFull[i] = true;
            }
        }

        // scan for any full vertical lines
        for (int i = 0; i < 10; i++) {
            column = true;
            for (int ii = 0; ii < 10; ii++) {
                if (cells[ii][i].value == 0) {
                    column = false;
                }
            }
            if (column) {
                columnFull[i] = true;
            }
        }

        // remove any full horizontal lines
        for (int i = 0; i < 10; i++) {
            if (rowFull[i]) {
                // Each full line scores once, so a drop that completes one line in each direction
                // earns two rewards.
                screen.addScore(ScoresReward.BLOCKS_PER_LINE);
                for (int ii = 0; ii < 10; ii++) {
                    if (cells[i][ii].value != 0) {
                        // The value drops to 0 at once, so canPlace and hasAnyFit treat the cell
                        // as free while it is still fading.
                        cells[i][ii].value = 0;
                        // The fade and the delay each last 0.1 + 0.05*ii s, so cell 0 is detached
                        // after 0.2 s and cell 9 after 1.1 s, which sweeps along the line.
                        cells[i][ii].addAction(Actions.sequence(
                                Actions.fadeOut(0.1f + 0.05f * ii, Interpolation.pow3In),
                                Actions.delay(0.1f + 0.05f * ii),
                                Actions.run(new RowCellRemover(this, i, ii))));
                    }
                }
            }
        }

        // remove any full vertical lines
        for (int i = 0; i < 10; i++) {
            if (columnFull[i]) {
                screen.addScore(ScoresReward.BLOCKS_PER_LINE);
                for (int ii = 0; ii < 10; ii++) {
                    // A cell shared with a full line of the other direction was already zeroed
                    // above and is skipped here, so it gets a single fade and a single removal.
                    if (cells[ii][i].value != 0) {
                        cells[ii][i].value = 0;
                        cells[ii][i].addAction(Actions.sequence(
                                Actions.fadeOut(0.1f + 0.05f * ii, Interpolation.pow3In),
                                Actions.delay(0.1f + 0.05f * ii),
                                Actions.run(new ColumnCellRemover(this, ii, i))));
                    }
                }
            }
        }

        // anyLine only decides whether the sound plays, once for the whole scan.
        for (int i = 0; i < 10; i++) {
            if (rowFull[i]) {
                anyLine = true;
                break;
            }
        }
        for (int i = 0; i < 10; i++) {
            if (columnFull[i]) {
                anyLine = true;
                break;
            }
        }
        if (anyLine) {
            SoundManager.playPowerUp();
        }
    }

    /**
     * Rejects a position that puts any part of the piece's box outside the 10 by 10 grid; a 3-wide
     * line at x 8 fails because 8 + 3 > 10. It then rejects any filled piece cell over an occupied
     * board cell, while the open cells of a shape may lie over occupied ones.
     */
    public boolean canPlace(Piece piece) {
        Vector2 gridPos = toBoardCoords(piece);

        if (
                gridPos.x < 0
                        || gridPos.y < 0
                        || gridPos.x + piece.cols > 10
                        || gridPos.y + piece.rows > 10) {
            return false;
        }
        for (int x = 0; x < piece.cols; x++) {
            for (int y = 0; y < piece.rows; y++) {
                if (null != piece.cells[x][y]) {
                    if (cells[((int) gridPos.x + x)][((int) gridPos.y + y)].value != 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Called only after canPlace succeeded for the same position; it does not check again.
     */
    public void placePiece(Piece piece) {
        SoundManager.playPopClick();

        Vector2 gridPos = toBoardCoords(piece);

        int cellX, cellY, filled = 0;
        Color color;
        for (int x = 0; x < piece.cols; x++) {
            for (int y = 0; y < piece.rows; y++) {
                if (null != piece.cells[x][y]) {
                    // on piece at position x,y

                    // determine correct x,y in grid
                    cellX = (int) (gridPos.x + x);
                    cellY = (int) (gridPos.y + y);

                    // determine color
                    color = piece.getColor();

                    // occupy cell
                    cells[cellX][cellY].clearActions();
                    cells[cellX][cellY].addAction(Actions.fadeIn(0));
                    cells[cellX][cellY].value = 1;
                    cells[cellX][cellY].setPosition(cellX * Piece.CELL_SIZE, cellY * Piece.CELL_SIZE);
                    cells[cellX][cellY].setColor(color);

                    // add the cell to the board
                    addActor(cells[cellX][cellY]);
                    filled++;
                }
            }
        }

        // add points, one per filled cell
        screen.addScore(ScoresReward.BLOCKS_PER_CELL, filled);

        // Hands the piece back to the screen, which removes it from the tray, clears full lines
        // and may refill the tray or end the game.
        piece.free();
    }

    /**
     * Tries each piece at each grid position where its box fits and stops at the first free spot.
     * An empty array, or pieces too large for the grid, give false. Fading cells count as free
     * because their value is already 0.
     */
    public boolean hasAnyFit(Array<Piece> pieces) {
        boolean hasFit = false;

        for (Piece piece : pieces) {
            boolean fit = false;

            // try every possible position on the board
            for (int x = 0; x <= 10 - piece.cols; x++) {
                for (int y = 0; y <= 10 - piece.rows; y++) {
                    fit = true;

                    // The label lets one break leave both inner loops as soon as a filled piece
                    // cell meets an occupied board cell.
                    main:
                    for (int i = 0; i < piece.cols; i++) {
                        for (int j = 0; j < piece.rows; j++) {
                            if (cells[x + i][y + j].value != 0 && piece.cells[i][j] != null) {
                                // the position is occupied
                                fit = false;
                                break main;
                            }
                        }
                    }

                    if (fit == true) {
                        break;
                    }
                }
                if (fit == true) {
                    break;
                }
            }

            if (fit == true) {
                // at least one of the pieces fits somewhere
                hasFit = true;
                break;
            }
        }

        return hasFit;
    }

    /**
     * Both the board and the piece are children of the same panel, so the difference of their
     * positions is the piece's offset inside the board.
     */
    private Vector2 toBoardCoords(Piece piece) {
        // Rounds to the nearest cell at half a cell, 17.5 px. An offset of 52 px gives 1 and 53 px
        // gives 2. Java's % keeps the offset's sign, so -10 px rounds from -1 up to 0, while -20
        // px and -35 px stay -1 and canPlace refuses them.
        Vector2 gridPos = new Vector2(
                MathUtils.floor((piece.getX() - getX()) / Piece.CELL_SIZE),
                MathUtils.floor((piece.getY() - getY()) / Piece.CELL_SIZE));
        Vector2 pos = new Vector2(
                (piece.getX() - getX()) % Piece.CELL_SIZE,
                (piece.getY() - getY()) % Piece.CELL_SIZE);

        // snap to the nearest cell
        if (
                ((gridPos.x > 0 && pos.x >= 17.5f)
                        || gridPos.x == 0 && pos.x > 17.5f)
                        || gridPos.x < 0 && pos.x > -17.5f && pos.x < 0
                ) {
            // A remainder of exactly 17.5 px rounds up only when the index is already positive:
            // 52.5 px gives 2, but 17.5 px stays 0.
            gridPos.x += 1;
        }
        if (
                ((gridPos.y > 0 && pos.y >= 17.5f)
                        || gridPos.y == 0 && pos.y > 17.5f)
                        || gridPos.y < 0 && pos.y > -17.5f && pos.y < 0) {
            gridPos.y += 1;
        }
        return gridPos;
    }

}
