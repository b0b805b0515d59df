/*
 * Runs the punching-bag mini-game inside a TrainingWindow. Two side buttons make the pet punch,
 * and the first punch after each init sets the PunchingBag swinging. The bag reports back through
 * PunchingBagTrainingListener: a punch start finishes the training with one more tick, and a punch
 * touch aborts. The hit_start and hit_stop messages handled in onEvent block punches while a hit
 * is under way.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.decor.gym.PunchingBag;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.pet2.PetAnimator;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.TrainingType;

public final class PunchingBagTraining extends TrainingWindow {

	/**
	 * Static, so all instances share it; the constructor and init reset it to false.
	 */
	public static boolean hitActive = false;
	
	private PunchingBag bag;
	/**
	 * Lets only the first hit after init start the swing; later hits only replay the pet's punch
	 * animation.
	 */
	private boolean canTrigger = true;
	
	public PunchingBagTraining() {
		super(TrainingType.PUNCHINGBAG, PetActivityState.TRAINING_PUNCHING_BAG);

		hitActive = false;
		
		bag = new PunchingBag(this);
		bag.setPosition(260, 80);
		addActor(bag);
		
		setMainTable(statusBar);
		bag.setListener(new PunchingBagTrainingListener(this));
	}
	
	@Override
	public void onTick() {
		bag.updateImage();
		init();
	}

	@Override
	public void onStop() {
	}

	/**
	 * Each side has a single button added straight to the window, and the button is returned as
	 * the side table.
	 */
	@Override
	protected Table createLeftTable() {
		ImageButton button = new ImageButton(CompatUtils.createButtonStyle("btn_v1"));
		button.setX(20);
		button.setY(KimmoGame.totalHeight / 2 - button.getHeight() / 2 - 40);
		button.addListener(new PunchingBagLeftListener(this));
		addActor(button);
		
		return button;
	}

	@Override
	protected Table createRightTable() {
		ImageButton button = new ImageButton(CompatUtils.createButtonStyle("btn_v3"));
		button.setX(getWidth() - button.getWidth() - 20);
		button.setY(KimmoGame.totalHeight / 2 - button.getHeight() / 2 - 40);
		button.addListener(new PunchingBagRightListener(this));
		addActor(button);
		
		return button;
	}

	@Override
	public void onEvent(String message) {
		if (message.equals("hit_start"))
			hitActive = true;
		else if (message.equals("hit_stop"))
			hitActive = false;
	}
	
	@Override
	protected void init() {
		super.init();
		
		hitActive = false;
		canTrigger = true;
		
		bag.reset();
		bag.toBack();
		SoundManager.playTrainingWhistle();
	}

	@Override
	protected void abort() {
		// Ignored once completed, so an onPunchTouch after completion changes nothing.
		if (!completed)
			super.abort();
	}
	
	public void hitLeft() {
		if (completed || hitActive)
			return;
		
		PetAnimator.playPunchingBagVariant(1);
		if (canTrigger) {
			canTrigger = false;
			bag.startSwing();
		}
	}
	public void hitRight() {
		if (completed || hitActive)
			return;
		
		PetAnimator.playPunchingBagVariant(2);
		if (canTrigger) {
			canTrigger = false;
			bag.startSwing();
		}
	}
}
