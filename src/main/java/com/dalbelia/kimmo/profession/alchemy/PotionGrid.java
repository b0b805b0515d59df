/*
 * Fills a table with one PotionTile per potion region, three per row, and marks the tile of the
 * starting potion as selected. selectedTile and listener are shared with TileClickListener, which
 * moves the selection on each click.
 */
package com.dalbelia.kimmo.profession.alchemy;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.resources.TextureManager;

public final class PotionGrid extends Table {

	PotionSelectionListener listener;
	PotionTile selectedTile;

	public PotionGrid(PotionSelectionListener listener, PotionType selectedPotion) {
		super();
		this.listener = listener;
		Array<AtlasRegion> potions = TextureManager.getPotionRegions();

		// The listener gets selectedPotion first, and again when its tile is built.
		this.listener.setPotion(selectedPotion);

		for (int i = 0; i < potions.size; i++) {
			if (i >= potions.size) continue;
			PotionTile potionTile = new PotionTile(this, TextureManager.getPotionRegions().get(i));
			Cell<PotionTile> cell;
			// The tile of selectedPotion starts selected, with the pointer behind its icon.
			if (potionTile.potion == selectedPotion) {
				potionTile.addActor(potionTile.pointer);
				potionTile.pointer.toBack();

				// This is null on the first match; a later tile with the same potion takes over
				// the pointer.
				if (selectedTile != null) selectedTile.removeActor(selectedTile.pointer);

				selectedTile = potionTile;
				listener.setPotion(potionTile.potion);
			}

			cell = add(potionTile).width(potionTile.getWidth()).height(potionTile.getHeight()).left();

			// three tiles per row
			if (i == 0 || (i + 1) % 3 != 0) {
				cell.padRight(10);
			} else {
				row().padTop(10);
			}
		}

		// Packing sizes the grid to its cells, so AlchemyPanel can centre it.
		pack();

	}

}
