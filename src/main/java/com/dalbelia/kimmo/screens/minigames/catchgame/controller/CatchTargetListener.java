/*
 * Callback the click listeners use to report a touched sprite; CatchController implements it.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

public interface CatchTargetListener {

	void onTargetClicked(CatchSprite sprite);

}
