/*
 * Stacks three level stat rows, for pet, alchemy and fitness, in one right-aligned column with 10
 * units between rows, then packs the table to its content size so MainPanel can center it using
 * getWidth and getHeight.
 */
package com.dalbelia.kimmo.ui.home;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.proguard.enums.LevelType;
import com.dalbelia.kimmo.ui.StatsTable;

public final class CategoryTable extends Table {
	
	public CategoryTable() {
		StatsTable kimmoStats = new StatsTable(LevelType.PET, "kimmo");
		StatsTable alchemyStats = new StatsTable(LevelType.ALCHEMY, "alchemy");
		StatsTable fitnessStats = new StatsTable(LevelType.FITNESS, "fitness");
		
		this.add(kimmoStats).right().padBottom(10.0f);
		this.row();
		this.add(alchemyStats).right().padBottom(10.0f);
		this.row();
		this.add(fitnessStats).right();
		
		this.pack();
	}
}
