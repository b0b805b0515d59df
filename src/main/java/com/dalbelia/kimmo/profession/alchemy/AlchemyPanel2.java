package com.dalbelia.kimmo.profession.alchemy;

import com.dalbelia.kimmo.profession.ProfessionHeader;
import com.dalbelia.kimmo.proguard.enums.ProfessionType;

/** Header card for alchemy. */
public final class AlchemyPanel2 extends ProfessionHeader{
	
	/**
	 * Fixes this header to the alchemy profession.
	 */
	public AlchemyPanel2() {
		super(ProfessionType.ALCHEMY);
	}
}
