/*
 * Forwards every touch-down on the right punching button to PunchingBagTraining.hitRight, whose
 * checks decide whether the hit counts.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PunchingBagRightListener extends ClickListener {

	private PunchingBagTraining owner;
	
	PunchingBagRightListener(PunchingBagTraining owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		owner.hitRight();
		
		// Returns true without calling ClickListener's own touchDown.
		return true;
	}
}
