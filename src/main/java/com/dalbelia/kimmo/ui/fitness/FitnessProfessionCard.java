/*
 * Sets up a ProfessionHeader for ProfessionType.FITNESS and adds no setup of its own.
 */
package com.dalbelia.kimmo.ui.fitness;

import com.dalbelia.kimmo.profession.ProfessionHeader;
import com.dalbelia.kimmo.proguard.enums.ProfessionType;

public final class FitnessProfessionCard extends ProfessionHeader {
	
	public FitnessProfessionCard() {
		super(ProfessionType.FITNESS);
	}
}
