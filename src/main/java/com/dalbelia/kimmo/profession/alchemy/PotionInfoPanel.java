/*
 * Row of an AllPotionsCard and a PotionCard for the selected potion. scale is the image scale
 * AllPotionsCard reads, and setPotion rebuilds only the PotionCard.
 */
package com.dalbelia.kimmo.profession.alchemy;

import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class PotionInfoPanel extends LayoutTable {
	float scale = 0.6f;
	private PotionCard potionCard;

	public PotionInfoPanel(PotionType potion) {
		super();

        potionCard = new PotionCard(this, potion);

		add(new AllPotionsCard(this)).padRight(20);
		add(potionCard);

		pack();
	}

    public final void setPotion(PotionType potionType) {
        potionCard.buildContent(potionType);
    }
}
