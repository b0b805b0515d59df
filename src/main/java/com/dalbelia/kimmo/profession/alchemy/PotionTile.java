/*
 * One grid cell, sized to the pointer image, with the potion icon centred at 80% scale. A lock
 * image is added when the alchemy level is below the level the potion's size needs. The pointer is
 * not added here; the grid or TileClickListener adds it when the tile becomes selected.
 */
package com.dalbelia.kimmo.profession.alchemy;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.LayoutTable;

final class PotionTile extends LayoutTable {
	final PotionGrid grid;
	final Image pointer;
	private final Image icon;
	private Image lockIcon;
	PotionType potion;

	public PotionTile(PotionGrid grid, AtlasRegion region) {
		super();
		this.grid = grid;
		potion = CompatUtils.findPotionType(region.name);
		pointer = new Image(TextureManager.findUiRegion("pointer"));
		setTransform(true);

		setSize(pointer.getWidth(), pointer.getHeight());

		icon = new Image(region);
		icon.setScale(0.8f);

		// Scaling works from the bottom-left origin, so centring uses the scaled size. A 100 px
		// tile with an 80 px icon gives x = 100/2 - 64/2 = 18.
		icon.setPosition(getWidth() / 2 - icon.getWidth() * 0.8f / 2, getHeight() / 2 - icon.getHeight() * 0.8f / 2);

		addActor(icon);

		if (AlchemyManager.getLevel() < AlchemyManager.getSizeBonus(potion.getPotionSize())) {
			lockIcon = new Image(TextureManager.findUiRegion("notif_locked"));
			lockIcon.setPosition(getWidth() / 2 - lockIcon.getWidth() / 2, getHeight() / 2 - lockIcon.getHeight() / 2);
			addActor(lockIcon);
		}

		addListener(new TileClickListener(this, grid));

	}

}
