/*
 * Builds a full-screen fitness dialog with the fitness profession header at the top left and the
 * fitness content panel centered horizontally at the bottom edge. Both are then registered with
 * AnimatedScreen, the header as the main table and the content as a side actor.
 */
package com.dalbelia.kimmo.ui.fitness;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.ui.AnimatedScreen;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

public final class FitnessDialog extends AnimatedScreen {
	
	private FitnessProfessionCard professionCard;
	private FitnessContent content;
	
	public FitnessDialog() {
		super(UiType.FITNESS);
		setSize(KimmoGame.totalWidth, KimmoGame.totalHeight);
		setBackground(new TextureRegionDrawable(TextureManager.findUiRegion("pixel_black_a70")));
		
		professionCard = new FitnessProfessionCard();
		content = new FitnessContent();
		
		// Positions are set after setSize because they are computed from getWidth and getHeight.
		professionCard.setPosition(0, getHeight() - professionCard.getHeight());
		content.setPosition(getWidth() / 2 - content.getWidth() / 2, -5);
		
		addActor(professionCard);
		addActor(content);
		
		setMainTable(professionCard);
		attachSideActor(content);
	}
}
