/*
 * Full alchemy screen over a background region. A profession card is pinned to the top and an
 * AlchemyPanel is centred horizontally, 5 px below the bottom edge. Both are handed to the
 * AnimatedScreen base, as main table and as side actor.
 */
package com.dalbelia.kimmo.profession.alchemy;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.AnimatedScreen;

public final class AlchemyScreen extends AnimatedScreen {
	private AlchemyProfessionCard header;
	private AlchemyPanel panel;

	public AlchemyScreen() {
		super(UiType.ALCHEMY);

		setBackground(new TextureRegionDrawable(TextureManager.findUiRegion("pixel_black_a70")));

		header = new AlchemyProfessionCard();
		panel = new AlchemyPanel();

		header.setPosition(0, getHeight() - header.getHeight());
		panel.setPosition(getWidth() / 2 - panel.getWidth() / 2, -5);

		addActor(header);
		addActor(panel);

		setMainTable(header);
		attachSideActor(panel);
	}
}
