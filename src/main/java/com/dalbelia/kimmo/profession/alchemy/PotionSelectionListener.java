/*
 * Callback that receives the potion chosen in a PotionGrid; AlchemyPanel implements it.
 */
package com.dalbelia.kimmo.profession.alchemy;

import com.dalbelia.kimmo.proguard.enums.PotionType;

public interface PotionSelectionListener {
	void setPotion(PotionType type);
}
