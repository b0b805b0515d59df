/*
 * Builds a one-row table with a potion's image and the number of that potion made so far, which
 * AlchemyManager reports at build time. The image is scaled by the owning PotionInfoPanel's scale
 * field, so that field must be set before a card is constructed.
 */
package com.dalbelia.kimmo.profession.alchemy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.proguard.enums.PotionType;

final class PotionCard extends Table {

	private PotionInfoPanel owner;
	
	public PotionCard(PotionInfoPanel owner, PotionType potionType) {
		this.owner = owner;
		
		buildContent(potionType);
	}

	final void buildContent(PotionType potionType) {
		// Cleared first, so calling buildContent again rebuilds the cells instead of appending a
		// second pair.
		clear();
		
		Image potionImage = new Image(TextureManager.findKitchenRegion("potion_" + potionType.name().toLowerCase()));
		Label qtyLabel = new Label(AlchemyManager.getPotionsMadeCount(potionType) + "", CompatUtils.createSmallLabelStyle(Color.WHITE));
		
		add(potionImage).
			size(potionImage.getWidth() * owner.scale, potionImage.getHeight() * owner.scale).
			padRight(10);
		add(qtyLabel).
			padRight(20);
		
		pack();
	}
}
