/*
 * Base for every tray piece: a cols by rows grid of BlockCell children, each 35 px, with a
 * PieceDragListener that lets the player drop it on the board. Null entries in cells mark the open
 * spots of a shape, and every use of cells shown here skips them. Subclasses set their tint after
 * the super constructor, and equals compares kinds so the screen can keep one piece of each kind
 * in the tray.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;
import com.dalbelia.kimmo.connect3.board.GridPoint;
import com.dalbelia.kimmo.widget.LayoutTable;

public abstract class Piece extends LayoutTable {

    /**
     * Cell edge in pixels; Board uses it both for grid snapping and for cell positions.
     */
    public static final int CELL_SIZE = 35;

    /**
     * Home position in the tray, restored when a drag is cancelled or a drop is rejected.
     */
    public float targetX, targetY;
    public int cols;
    public int rows;
    /**
     * Indexed [column][row]; each cell's pixel position is its indices times CELL_SIZE.
     */
    public BlockCell[][] cells;
    BlocksScreen screen;

    protected Piece(BlocksScreen screen, Vector2 size) {
        this.screen = screen;

        this.cols = (int) size.x;
        this.rows = (int) size.y;
        setWidth(this.cols * CELL_SIZE);
        setHeight(this.rows * CELL_SIZE);

        // make cells based on grid
        cells = new BlockCell[cols][rows];
        for (int i = 0; i < cols; i++) {
            for (int ii = 0; ii < rows; ii++) {
                cells[i][ii] = new BlockCell();
                cells[i][ii].setX(i * CELL_SIZE);
                cells[i][ii].setY(ii * CELL_SIZE);
                addActor(cells[i][ii]);
            }
        }

        // add drag listener
        Label dragArea = new Label("", CompatUtils.createLargeLabelStyle(Color.WHITE));
        dragArea.setSize(140, 140);
        dragArea.setPosition(getWidth() / 2 - dragArea.getWidth() / 2, getHeight() / 2 - dragArea.getHeight() / 2);
        addActor(dragArea);
        dragArea.addListener(createDragListener());
    }

    /**
     * Builds a grid like the other constructor but leaves a cell null wherever openCells lists its
     * position. The listener goes on the piece itself, not on a 140 px label.
     */
    protected Piece(BlocksScreen screen, Vector2 size, Array<GridPoint> openCells) {
        this.screen = screen;

        this.cols = (int) size.x;
        this.rows = (int) size.y;
        setWidth(this.cols * CELL_SIZE);
        setHeight(this.rows * CELL_SIZE);

        // add drag listener
        addListener(createDragListener());

        // make cells based on grid
        GridPoint pos = new GridPoint(0, 0);
        boolean found;
        cells = new BlockCell[cols][rows];
        for (int i = 0; i < cols; i++) {
            for (int ii = 0; ii < rows; ii++) {
                pos.x = i;
                pos.y = ii;
                found = false;
                for (GridPoint value : openCells) {
                    if (pos.x == value.x && pos.y == value.y) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    cells[i][ii] = new BlockCell();
                    cells[i][ii].setX(i * CELL_SIZE);
                    cells[i][ii].setY(ii * CELL_SIZE);
                    addActor(cells[i][ii]);
                }
            }
        }
    }

    @Override
    public void setColor(Color color) {
        super.setColor(color);
        for (int i = 0; i < cols; i++) {
            for (int ii = 0; ii < rows; ii++) {
                if (null != cells[i][ii]) {
                    cells[i][ii].setColor(color);
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!Piece.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        return this.getClass().getSimpleName().equals(obj.getClass().getSimpleName());
    }

    /**
     * Called by Board.placePiece once the piece's cells are on the board.
     */
    public final void free() {
        screen.removePiece(this);
    }

    /**
     * Moves the piece and records the spot as its home; the drag listener uses plain setPosition
     * so its moves leave the home unchanged.
     */
    public final void setTarget(float x, float y) {
        super.setPosition(x, y);
        targetX = x;
        targetY = y;
    }

    private DragListener createDragListener() {
        return new PieceDragListener(this);
    }

}
