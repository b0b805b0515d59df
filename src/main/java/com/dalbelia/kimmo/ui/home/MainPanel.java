/*
 * Lays out the home summary panel. The panel's horizontal separator is removed and replaced by a
 * thin rotated one at the center. The level stats are centered on the left quarter line and the
 * pet needs on the right quarter line, level with the separator. A general stats table is centered
 * near the bottom.
 */
package com.dalbelia.kimmo.ui.home;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.BigPanelScreen;
import com.dalbelia.kimmo.ui.StatsTable;

public final class MainPanel extends BigPanelScreen {
	
	public MainPanel() {
		this.separatorImage.remove();
		
		Image verticalSeparator = new Image(TextureManager.findUiRegion("big_panel_separator"));
		// The width is cut to a fifth before the 90 degree turn, so this shortened width becomes
		// the separator's length on screen.
		verticalSeparator.setWidth(verticalSeparator.getWidth()/5.0f);
		verticalSeparator.setRotation(90.0f);
		
		CategoryTable categoryTable = new CategoryTable();
		PetStateTable statusTable = new PetStateTable();
		
		verticalSeparator.setPosition((this.getWidth()/2.0f) - (verticalSeparator.getHeight()/2.0f), 200.0f);
		// Both side tables are centered vertically on the separator's y plus half its width, which
		// after the rotation is half its length.
		categoryTable.setPosition((this.getWidth()/4.0f) - (categoryTable.getWidth()/2.0f), verticalSeparator.getY() + (verticalSeparator.getWidth()/2.0f) - (categoryTable.getHeight()/2.0f));
		statusTable.setPosition((3.0f*this.getWidth()/4.0f) - (statusTable.getWidth()/2.0f), verticalSeparator.getY() + (verticalSeparator.getWidth()/2.0f) - (statusTable.getHeight()/2.0f));
		
		this.addActor(verticalSeparator);
		this.addActor(categoryTable);
		this.addActor(statusTable);
		
		StatsTable statsTable = new StatsTable();
		statsTable.setPosition((this.getWidth()/2.0f) - (statsTable.getWidth()/2.0f), 40.0f);

		this.addActor(statsTable);
	}
}
