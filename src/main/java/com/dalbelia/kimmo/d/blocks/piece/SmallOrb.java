/*
 * A Piece built with a 2-by-2 size vector, tinted with a colour made from a packed RGBA8888
 * integer.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;

public final class SmallOrb extends Piece {

	private Color color;

	public SmallOrb(BlocksScreen screen) {
		super(screen, new Vector2(2, 2));

		color = new Color(0xFF5900FF);
		setColor(color);
	}

}
