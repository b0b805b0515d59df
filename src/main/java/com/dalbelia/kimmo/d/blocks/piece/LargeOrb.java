/*
 * A Piece built with a 3-by-3 size vector, tinted with a colour made from a packed RGBA8888
 * integer.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;

public final class LargeOrb extends Piece {

	private Color color;

	public LargeOrb(BlocksScreen screen) {
		super(screen, new Vector2(3, 3));

		color = new Color(0xED44ECFF);
		setColor(color);
	}

}
