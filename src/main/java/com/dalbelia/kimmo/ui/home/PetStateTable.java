/*
 * Stacks the food, energy and fun need rows in one right-aligned column, 10 units apart, and packs
 * the table so its size is known before MainPanel positions it.
 */
package com.dalbelia.kimmo.ui.home;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.ui.StatsTable;

public final class PetStateTable extends Table {
	
	public PetStateTable() {
		StatsTable foodStats = new StatsTable(PetStateType.FOOD);
		StatsTable energyStats = new StatsTable(PetStateType.ENERGY);
		StatsTable funStats = new StatsTable(PetStateType.FUN);
		
		this.add(foodStats).right().padBottom(10.0f);
		this.row();
		this.add(energyStats).right().padBottom(10.0f);
		this.row();
		this.add(funStats).right();
		
		this.pack();
	}
}
