/*
 * A 2 by 2 piece with one random cell left open. It has three filled cells in one of four
 * orientations, and all of them count as the same kind in the tray.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;
import com.dalbelia.kimmo.connect3.board.GridPoint;

public final class HolePiece extends Piece {

    /**
     * Field initializers run only after the super constructor, so the colour is applied afterwards
     * through the overridden setColor.
     */
    private Color color = new Color(0x9e44edff);

    public HolePiece(BlocksScreen screen) {
        super(screen, new Vector2(2, 2), randomCorner());
        setColor(color);
    }

    // one random cell of the 2x2 block is left open
    private static Array<GridPoint> randomCorner() {
        Array<GridPoint> cells = new Array<GridPoint>();
        cells.add(new GridPoint(MathUtils.random(0, 1), MathUtils.random(0, 1)));
        return cells;
    }

}
