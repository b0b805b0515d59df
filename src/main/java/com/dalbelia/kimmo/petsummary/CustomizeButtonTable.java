/*
 * Holds a single customize button that opens the customization screen through its listener, with
 * 10 pixels of padding on its right and an empty 5-pixel row beneath it that adds space at the
 * bottom.
 */
package com.dalbelia.kimmo.petsummary;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.SlidingPanel;

public final class CustomizeButtonTable extends SlidingPanel {
	private ImageButton customizeButton;

	//constructor
	public CustomizeButtonTable() {

		//create button
		customizeButton = new ImageButton(new TextureRegionDrawable(TextureManager
				.findUiRegion("btn_customize")));
		customizeButton.addListener(new CustomizeClickListener());

		//add to self
		add(customizeButton).padRight(10f);
		row();
		add().height(5f);
		pack();
	}
}
