/*
 * Plays the button sound and switches to the summary screen on click; PetStatusPanel registers it
 * on itself, covering the mood face and gauges.
 */
package com.dalbelia.kimmo.petsummary;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

final class OpenSummaryListener extends ClickListener{
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundManager.playButtonClick();
		GuiManager.setGui(UiType.SUMMARY);
	}
}
