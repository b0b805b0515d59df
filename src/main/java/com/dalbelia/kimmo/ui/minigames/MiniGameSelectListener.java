/*
 * Callback that receives the mini game button the user picked.
 */
package com.dalbelia.kimmo.ui.minigames;

import com.dalbelia.kimmo.minigame.menu.MiniGameButton;

public interface MiniGameSelectListener
{
	void onSelect(MiniGameButton miniGameButton);
}
