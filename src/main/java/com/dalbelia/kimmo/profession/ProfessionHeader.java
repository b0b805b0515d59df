/*
 * Builds an 800 px wide header bar for a profession screen. It has a StatsTable on the left, a
 * centred background image with the profession's icons in its top corners, the translated
 * profession name near the image's bottom, and coins on the right. ALCHEMY shows alchemy stats;
 * every other type shows fitness stats.
 */
package com.dalbelia.kimmo.profession;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.proguard.enums.LevelType;
import com.dalbelia.kimmo.proguard.enums.ProfessionType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.StatsTable;
import com.dalbelia.kimmo.petsummary.CoinDisplay;

public abstract class ProfessionHeader extends Table {

	public ProfessionHeader(ProfessionType type) {

		Table skillTable = null;
		if (type == ProfessionType.ALCHEMY) {
			skillTable = new StatsTable(LevelType.ALCHEMY);
		} else {
			skillTable = new StatsTable(LevelType.FITNESS);
		}

		Table header = new Table();

		Image headerImage = new Image(TextureManager.findUiRegion("customization_upper_background"));

		header.add(headerImage);
		header.pack();

		// Region names come from the lowercased enum name, so ALCHEMY looks up
		// ui_icon_alchemy_left and ui_icon_alchemy_right. The pack above gives header the image
		// size these positions rely on.
		Image tmpIcon = new Image(TextureManager.findUiRegion("ui_icon_" + type.name().toLowerCase() + "_left"));
		tmpIcon.setPosition(6.6666665f, header.getHeight() - tmpIcon.getHeight() - 14);
		header.addActor(tmpIcon);
		tmpIcon = new Image(TextureManager.findUiRegion("ui_icon_" + type.name().toLowerCase() + "_right"));
		tmpIcon.setPosition(header.getWidth() - tmpIcon.getWidth() - 6.6666665f, header.getHeight() - tmpIcon.getHeight() - 14);
		header.addActor(tmpIcon);

		Label label = new Label("" + I18nManager.translate(type.name().toLowerCase()), CompatUtils.createLargeLabelStyle(Color.WHITE));


        CoinDisplay coins = new CoinDisplay();

		// Every position below reads getWidth or getHeight, so the size has to be set first.
		setSize(800, header.getHeight());

		skillTable.setPosition(10, (getHeight() / 2) - (skillTable.getHeight() / 2));
		header.setPosition((getWidth() / 2)  - (header.getWidth() / 2), 0);
		label.setPosition(header.getX() + header.getWidth() / 2 - label.getWidth() / 2, header.getY() + 10);
		coins.setPosition(getWidth() - coins.getWidth() - 10, (getHeight() / 2) - (coins.getHeight() / 2) - 4);

		// Actors added later draw over earlier ones, so the label appears on top of the header
		// image.
		addActor(skillTable);

		addActor(header);

		addActor(label);

		addActor(coins);
	}

}
