/*
 * Puts two TrainingStatsRow panels side by side, barbells then punching bag, with 20 px between
 * them.
 */
package com.dalbelia.kimmo.ui.fitness;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.proguard.enums.TrainingType;

public final class TrainingList extends Table{

	public TrainingList() {
			
		add(new TrainingStatsRow(this, TrainingType.BARBELLS)).padRight(20);
		add(new TrainingStatsRow(this, TrainingType.PUNCHINGBAG));
		
		pack();
	}
}
