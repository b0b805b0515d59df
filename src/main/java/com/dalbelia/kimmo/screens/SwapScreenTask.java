/*
 * Forms the last step of a screen swap, run after the 0.3 s hide delay. It tells the place the new
 * UI type, replaces the old screen on the stage and plays the new one's SHOW animation for 0.3 s.
 */
package com.dalbelia.kimmo.screens;

import com.dalbelia.kimmo.proguard.enums.UiAnimationType;
import com.dalbelia.kimmo.ui.AnimatedScreen;

final class SwapScreenTask implements Runnable {
	private UiManager uiManager;
	private AnimatedScreen newScreen;
	
	SwapScreenTask(UiManager uiManager, AnimatedScreen newScreen) {
		this.uiManager = uiManager;
		this.newScreen = newScreen;
	}

	@Override
	public final void run() {
		uiManager.currentView.enterUi(newScreen.type);
		uiManager.screen.remove();
		// Reassigning screen here keeps the old screen current, and its type in force, throughout
		// the hide delay.
		uiManager.screen = newScreen;
		
		uiManager.stage.addActor(newScreen);
		newScreen.animate(UiAnimationType.SHOW, 0.3f);
	}
}
