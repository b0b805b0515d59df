/*
 * A 3 by 3 piece with one 2 by 2 corner left open, leaving five cells in an L in one of four
 * orientations, tinted with its own colour.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;
import com.dalbelia.kimmo.connect3.board.GridPoint;

public final class RandomShapePiece extends Piece {

    private Color color = new Color(0x444cedff);

    public RandomShapePiece(BlocksScreen screen) {
        super(screen, new Vector2(3, 3), randomShape());
        setColor(color);
    }

    // picks which 2x2 corner of the 3x3 block is left open
    private static Array<GridPoint> randomShape() {
        Array<GridPoint> cells = new Array<GridPoint>();
        // Case 1 opens x 0-1, y 0-1 and leaves (2,0), (2,1), (2,2), (0,2) and (1,2) filled. Cases
        // 2 and 3 open y 1-2 at x 0-1 and at x 1-2. A draw of 4 reaches the default, which opens x
        // 1-2, y 0-1.
        switch (MathUtils.random(1, 4)) {
            case 1:
                cells.add(new GridPoint(0, 0));
                cells.add(new GridPoint(1, 0));
                cells.add(new GridPoint(0, 1));
                cells.add(new GridPoint(1, 1));
                break;
            case 2:
                cells.add(new GridPoint(0, 1));
                cells.add(new GridPoint(0, 2));
                cells.add(new GridPoint(1, 1));
                cells.add(new GridPoint(1, 2));
                break;
            case 3:
                cells.add(new GridPoint(1, 1));
                cells.add(new GridPoint(1, 2));
                cells.add(new GridPoint(2, 1));
                cells.add(new GridPoint(2, 2));
                break;
            default:
                cells.add(new GridPoint(1, 0));
                cells.add(new GridPoint(2, 0));
                cells.add(new GridPoint(1, 1));
                cells.add(new GridPoint(2, 1));
                break;
        }
        return cells;
    }

}
