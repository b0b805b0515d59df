/*
 * A line of four cells in a random orientation, with its own tint.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;

public final class Line4Piece extends LinePiece {

    private Color color = new Color(0x4930d2ff);

    public Line4Piece(BlocksScreen screen) {
        super(screen, 4);
        setColor(color);
    }

}
