/*
 * Callback run when the detail panel's play button is clicked.
 */
package com.dalbelia.kimmo.ui.minigames;

public interface PlayListener
{
	void onPlay();
}
