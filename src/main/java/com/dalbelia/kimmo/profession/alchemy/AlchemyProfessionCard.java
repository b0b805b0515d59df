/*
 * Sets up a ProfessionHeader for ProfessionType.ALCHEMY and adds nothing beyond that superclass
 * constructor.
 */
package com.dalbelia.kimmo.profession.alchemy;

import com.dalbelia.kimmo.profession.ProfessionHeader;
import com.dalbelia.kimmo.proguard.enums.ProfessionType;

/** Header card for alchemy. */
public final class AlchemyProfessionCard extends ProfessionHeader{
	
	public AlchemyProfessionCard() {
		super(ProfessionType.ALCHEMY);
	}
}
