/*
 * A single filled cell, the smallest piece, which fits wherever any one board cell is empty.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;

public final class SingleCellPiece extends Piece {

    private Color color = new Color(0xff0d00ff);

    public SingleCellPiece(BlocksScreen screen) {
        super(screen, new Vector2(1, 1));
        setColor(color);
    }

}
