/*
 * Callbacks for switching overlay screens, applying and releasing UI types and cycling places,
 * implemented by UiManager.
 */
package com.dalbelia.kimmo.screens;

import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.ui.AnimatedScreen;

public interface UiListener {
	void showScreen(AnimatedScreen screen);

	void applyUiType(UiType type);

	void releaseUiType(UiType type);
	
	void next();
	void previous();
}
