/*
 * Builds the summary popup over a full background drawn from a single UI region. A status header
 * is pinned to the top edge and the main panel is centered horizontally with its bottom 5 units
 * below the popup's edge. Both are then handed to the AnimatedScreen base, the header as main
 * table and the panel as a side actor.
 */
package com.dalbelia.kimmo.ui.home;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.AnimatedScreen;
import com.dalbelia.kimmo.ui.StatusTable;

public final class SummaryPopup extends AnimatedScreen {
	
	private StatusTable header;
	private MainPanel panel;

	public SummaryPopup() {
		super(UiType.SUMMARY);
		
		this.setBackground(new TextureRegionDrawable(TextureManager.findUiRegion("pixel_black_a70")));
		
		this.header = new StatusTable(UiType.SUMMARY, true);
		this.panel = new MainPanel();
		
		this.header.setPosition(0.0f, this.getHeight() - this.header.getHeight());
		this.panel.setPosition((this.getWidth()/2.0f) - (this.panel.getWidth()/2.0f), -5.0f);
		
		this.addActor(this.header);
		this.addActor(this.panel);
		
		this.setMainTable(this.header);
		this.attachSideActor(this.panel);
	}
}
