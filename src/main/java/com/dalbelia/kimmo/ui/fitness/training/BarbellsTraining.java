/*
 * Runs the barbells mini-game inside a TrainingWindow. A one-shot countdown animation plays, and
 * when it ends RoundFinishedListener calls startRound, which shows a random button image in a
 * timed CountdownWidget. The ButtonOneListener to ButtonFourListener classes judge only the first
 * tap of a round. A tap on the matching side button adds a tick and finishes the training, and a
 * wrong tap aborts. TrainingCompleteListener aborts if the timer ends first. The flags
 * awaitingInput and roundDone are shared by these listeners.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.AnimatedImage;
import com.dalbelia.kimmo.widget.CountdownWidget;
import com.dalbelia.kimmo.widget.LayoutTable;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.TrainingType;
import com.dalbelia.kimmo.proguard.enums.UiAnimationType;

public final class BarbellsTraining extends TrainingWindow {

	/**
	 * Region name the player must match in this round, one of btn_v1 to btn_v4, set by startRound.
	 */
	String expectedKey;
	/**
	 * Set once the correct button is hit; if it is still false when the target timer ends,
	 * TrainingCompleteListener aborts.
	 */
	boolean roundDone = false;
	/**
	 * True only from startRound until the first tap, so each round judges at most one tap.
	 */
	boolean awaitingInput = false;
	/**
	 * Plays once in NORMAL mode, and its end is what starts each round.
	 */
	AnimatedImage countdown = new AnimatedImage(1,
			TextureManager.findUiRegions("anim_training_table_barbells_countdown"), Animation.PlayMode.NORMAL);
	CountdownWidget targetImage;
	
	private TextureRegionDrawable buttonDrawable;
	private ImageButton buttonOne, buttonTwo, buttonThree, buttonFour;
	
	public BarbellsTraining() {
		super(TrainingType.BARBELLS, PetActivityState.TRAINING_BARBELLS);

		countdown.setX(KimmoGame.totalWidth / 2 - countdown.getWidth() / 2);
		countdown.setY(KimmoGame.totalHeight - 3 * countdown.getHeight());
		countdown.setListener(new RoundFinishedListener(this));
		
		// A single drawable is reused for every round; startRound swaps its region instead of
		// creating a new one.
		buttonDrawable = new TextureRegionDrawable(TextureManager.findUiRegion(randomButtonKey()));
		
		targetImage = new CountdownWidget(buttonDrawable, 2);
		targetImage.setX(400 - targetImage.getWidth() / 2);
		targetImage.setY(countdown.getY());
		targetImage.setCompleteListener(new TrainingCompleteListener(this));
		
		setMainTable(statusBar);
	}
	
	@Override
	protected Table createLeftTable() {
		// Stacks v1 over v2 with 100 px between them, 20 px from the left edge and 60 px below
		// vertical center.
		LayoutTable table = new LayoutTable();
		buttonOne = new ImageButton(CompatUtils.createButtonStyle("btn_v1"));
		buttonOne.addListener(new ButtonOneListener(this));
		table.add(buttonOne).padBottom(100).row();
		
		buttonTwo = new ImageButton(CompatUtils.createButtonStyle("btn_v2"));
		buttonTwo.addListener(new ButtonTwoListener(this));
		table.add(buttonTwo);
		
		table.pack();
		table.setPosition(
				20, getHeight() / 2 - table.getHeight() / 2 - 60);
		addActor(table);
		
		return table;
	}

	@Override
	protected Table createRightTable() {
		LayoutTable table = new LayoutTable();
		buttonThree = new ImageButton(CompatUtils.createButtonStyle("btn_v3"));
		buttonThree.addListener(new ButtonThreeListener(this));
		table.add(buttonThree).padBottom(100).row();
		
		buttonFour = new ImageButton(CompatUtils.createButtonStyle("btn_v4"));
		buttonFour.addListener(new ButtonFourListener(this));
		table.add(buttonFour);
		
		table.pack();
		table.setPosition(
				getWidth() - table.getWidth() - 20, getHeight() / 2 - table.getHeight() / 2 - 60);
		addActor(table);
		
		return table;
	}
	
	@Override
	public void animate(UiAnimationType anim, float duration) {
		super.animate(anim, duration);
		
		switch (anim) {
		case SHOW:
			
			break;
		case HIDE:
			break;
		}
	}
	
	@Override
	public void onTick() {
		init();
	}
	
	@Override
	public void onStop() {
		startRound();
	}
	
	@Override
	protected void finishTraining() {
		super.finishTraining();
		if (targetImage != null)
			targetImage.remove();
	}
	
	@Override
	protected void init() {
		// Clears both flags, so taps are ignored until the next startRound. It then re-adds the
		// countdown, whose end starts the round; the whistle follows 2 seconds later.
		super.init();
		
		awaitingInput = false;
		roundDone = false;
		PetController.updateState();
		
		countdown.resetTime();
		addActor(countdown);
		
		addAction(Actions.sequence(Actions.delay(2), 
								   Actions.run(new ExerciseStartRunnable(this))));
		SoundManager.playTrainingTimer();
		PetController.setActivityState(PetActivityState.TRAINING_BARBELLS);
		
		if (hasChild(targetImage))
			removeActor(targetImage);
	}

	void startRound() {
		// No new round starts once the training is completed.
		if (completed)
			return;
		
		SoundManager.playTrainingTimer();
		
		roundDone = false;
		awaitingInput = true;
		expectedKey = randomButtonKey();
		
		buttonDrawable.setRegion(TextureManager.findUiRegion(expectedKey));
		targetImage.setIcon(buttonDrawable);
		targetImage.restart();
		
		addActor(targetImage);
	}
	
	@Override
	protected void abort() {
		super.abort();
		roundDone = false;
		removeActor(targetImage);
	}
	
	private static String randomButtonKey() {
		// MathUtils.random(1, 4) includes both ends, so each of the four keys can be drawn.
		return "btn_v" + MathUtils.random(1, 4);
	}
}
