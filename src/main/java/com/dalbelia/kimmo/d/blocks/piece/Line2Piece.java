/*
 * A line of two cells, horizontal or vertical at random, tinted with its own colour.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;

public final class Line2Piece extends LinePiece {

    private Color color = new Color(0xd63333ff);

    public Line2Piece(BlocksScreen screen) {
        super(screen, 2);
        setColor(color);
    }

}
