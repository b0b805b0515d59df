/*
 * Forms the first step of UiManager.showScreen's swap, playing the current screen's HIDE animation
 * for 0.3 s to match the delay before SwapScreenTask runs.
 */
package com.dalbelia.kimmo.screens;

import com.dalbelia.kimmo.proguard.enums.UiAnimationType;

final class ShowAfterHideTask implements Runnable {
	private UiManager uiManager;

	ShowAfterHideTask(UiManager uiManager) {
		this.uiManager = uiManager;
	}

	@Override
	public final void run() {
		uiManager.screen.animate(UiAnimationType.HIDE, 0.3f);
	}
}
