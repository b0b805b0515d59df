/*
 * Click listener on the play button; every click is passed on to the PlayListener's onPlay.
 */
package com.dalbelia.kimmo.ui.minigames;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayClickListener extends ClickListener
{
	private PlayListener owner;

	PlayClickListener(MiniGameDetailPanel miniGameDetailPanel, PlayListener listener)
	{
		owner = listener;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.onPlay();
	}
}
