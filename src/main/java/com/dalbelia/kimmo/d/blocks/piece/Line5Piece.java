/*
 * A line of five cells, the longest line kind, in a random orientation.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;

public final class Line5Piece extends LinePiece {

    private Color color = new Color(0x08c1ffff);

    public Line5Piece(BlocksScreen screen) {
        super(screen, 5);
        setColor(color);
    }

}
