/*
 * Gesture listener ClothPreviewPanel attaches to itself; its fling handler only builds a text
 * containing the vertical velocity.
 */
package com.dalbelia.kimmo.ui.customization;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class GestureLogListener extends ActorGestureListener
{

	@Override
	public void fling(InputEvent event, float velocityX, float velocityY, int button)
	{
		new StringBuilder("--------------------------- ").append(velocityY);
	}
}
