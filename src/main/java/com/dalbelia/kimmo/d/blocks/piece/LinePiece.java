/*
 * Base for the line pieces: a full grid one cell thick and length cells long, horizontal or
 * vertical with equal odds. Length 4 gives 4 by 1 or 1 by 4.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;

public class LinePiece extends Piece {

    protected LinePiece(BlocksScreen screen, int length) {
        super(
                screen,
                MathUtils.random(1, 2) == 1 ?
                        new Vector2(length, 1) :
                        new Vector2(1, length));
    }

}
