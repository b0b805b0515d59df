/*
 * Forwards every touch-down on the left punching button to PunchingBagTraining.hitLeft, whose
 * checks decide whether the hit counts.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PunchingBagLeftListener extends ClickListener {

	private PunchingBagTraining owner;
	
	PunchingBagLeftListener(PunchingBagTraining owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		owner.hitLeft();
		
		// Returns true without calling ClickListener's own touchDown.
		return true;
	}
}
