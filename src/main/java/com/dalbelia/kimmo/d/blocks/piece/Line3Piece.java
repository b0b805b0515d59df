/*
 * A line of three cells; LinePiece chooses its orientation at random.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;

public final class Line3Piece extends LinePiece {

    private Color color = new Color(0xd500f9ff);

    public Line3Piece(BlocksScreen screen) {
        super(screen, 3);
        setColor(color);
    }

}
