/*
 * Shows the coin total as a dotted number beside a coin icon, over a faded backing image sized to
 * fit both. The constructor and update run the same steps: format and pack the label, add the
 * backing image as the table's only cell and pack to it, then place the icon and label as free
 * actors on top.
 */
package com.dalbelia.kimmo.petsummary;

import android.support.a.a.CompatUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalbelia.kimmo.manager.TextureCache;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.widget.LayoutTable;

import java.text.DecimalFormat;

public final class CoinDisplay extends LayoutTable {

	//visual components
	private DecimalFormat coinFormat;
	private Label label;
	private Image coinIcon;

	//constructor
	public CoinDisplay() {
		//create decimal format
		coinFormat = new DecimalFormat("#,###,###");

		//create image
		coinIcon = new Image(TextureManager.findUiRegion("ui_icon_coins"));
		coinIcon.setTouchable(Touchable.disabled);

		//create label
		label = new Label(coinFormat.format(CoinsManager.getCoins()).replace(",", "."),
				CompatUtils.createMediumLabelStyle(Color.WHITE));
		label.setTouchable(Touchable.disabled);
		label.pack();

		//resize to label content and add
		resizeToContents();
		//positions
		positionContents();
	}

	//update visuals
	public final void update() {
		// Clearing drops the old backing cell and both actors, so the table never stacks backing
		// images; positionContents adds the actors back.
		clear();
		//update label text
		label.setText(coinFormat.format(CoinsManager.getCoins()).replace(",", "."));
		label.pack();

		resizeToContents();
		positionContents();
	}

	//resize to contents
	private void resizeToContents() {
		add(TextureCache.createFadedImage((int) (label.getWidth() + (coinIcon.getWidth() * 1.75f))));
		pack();
	}

	//position the contents inside self
	private void positionContents() {
		coinIcon.setPosition(getWidth() - coinIcon.getWidth() - 2f, (getHeight() / 2f)
				- (coinIcon.getHeight() / 2f));
		label.setPosition(coinIcon.getX() - label.getWidth() - 10f, (getHeight() / 2f)
				- (label.getHeight() / 2f));
		addActor(coinIcon);
		addActor(label);
	}
}
