/*
 * Runs the catch game for one screen. It places five CatchLane actors on the left panel and a
 * TimerBar on the content panel. It is the single listener for both sprite touches and the timer
 * running out. A fox touch scores, an enemy touch ends the game and a power-up touch adds timer
 * time, all routed back to the screen.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.TargetListener;
import com.dalbelia.kimmo.game.TimerBar;
import com.dalbelia.kimmo.screens.minigames.catchgame.CatchMiniGame;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.GameEndType;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;

public final class CatchController implements CatchTargetListener, TargetListener {

	/**
	 * Counts fox touches since coins were last given; it is reset to 0 at each payout and on
	 * restart.
	 */
	private int foxClickCount;
	private TimerBar timerBar;

	private CatchMiniGame miniGame;
	private Pool<EnemySprite> targetPool;
	private Array<EnemySprite> activeTargets;

	/**
	 * Minimum (x) and maximum (y) of the random pause, in seconds, that CatchSprite.start waits at
	 * the top before sinking.
	 */
	protected final static Vector2 UP_TIME_RANGE = new Vector2(.25f, .3f);

	private Array<CatchLane> lanes;
	private CatchLane laneOne;
	private CatchLane laneTwo;
	private CatchLane laneThree;
	private CatchLane laneFour;
	private CatchLane laneFive;

	public CatchController(CatchMiniGame miniGame) {
		this.miniGame = miniGame;

		activeTargets = new Array<EnemySprite>();
		targetPool = new EnemyPool(this);

		lanes = new Array<CatchLane>();

		// Lower lanes are centred on 1/6, 3/6 and 5/6 of totalWidth. For totalWidth 600 the
		// centres are 100, 300 and 500, at y 40, 20 and 40.
		laneOne = new CatchLane(this);
		laneOne.setPosition((KimmoGame.totalWidth / 6f) - (laneOne.getWidth() / 2), 40);
		lanes.add(laneOne);
		miniGame.leftPanel.addActor(laneOne);

		laneTwo = new CatchLane(this);
		laneTwo.setPosition((KimmoGame.totalWidth / 6f) * 3 - (laneTwo.getWidth() / 2), 20);
		lanes.add(laneTwo);
		miniGame.leftPanel.addActor(laneTwo);

		laneThree = new CatchLane(this);
		laneThree.setPosition((KimmoGame.totalWidth / 6f) * 5 - (laneThree.getWidth() / 2), 40);
		lanes.add(laneThree);
		miniGame.leftPanel.addActor(laneThree);

		// Upper lanes at y 200 sit in the gaps at 2/6 and 4/6, for example 200 and 400 when
		// totalWidth is 600.
		laneFour = new CatchLane(this);
		laneFour.setPosition((KimmoGame.totalWidth / 6f) * 2 - (laneFour.getWidth() / 2), 200);
		lanes.add(laneFour);
		miniGame.leftPanel.addActor(laneFour);

		laneFive = new CatchLane(this);
		laneFive.setPosition((KimmoGame.totalWidth / 6f) * 4 - (laneFive.getWidth() / 2), 200);
		lanes.add(laneFive);
		miniGame.leftPanel.addActor(laneFive);

		timerBar = new TimerBar(this, 30);
		// Centred on totalWidth/2. Its top edge sits a quarter of its own height below
		// totalHeight.
		timerBar.setPosition(
			( (KimmoGame.totalWidth / 2f) - (timerBar.getWidth() / 2)),
			( (KimmoGame.totalHeight - (1.25f * timerBar.getHeight()) )));
		miniGame.contentPanel.addActor(timerBar);
	}

	/**
	 * Called through TargetListener when the timer bar runs out; it ends the game with a time-out
	 * result.
	 */
	@Override public void onTimeUp() {
		miniGame.showEndResult(GameEndType.TIME_OUT);
	}

	@Override public void onTargetClicked(CatchSprite sprite) {
		// Touches that arrive after the game has ended change nothing, so no score, coins or time
		// is added.
		if (!miniGame.isEnded()) {
			if (sprite instanceof FoxSprite) {
				miniGame.addScores(ScoresReward.FOX_CLICKED);
				SoundManager.playPopClick();

				foxClickCount++;

				// Coins come on every second fox touch: touches 1 and 2 pay at 2 and reset to 0,
				// and touches 3 and 4 pay again.
				if (foxClickCount >= 2) {
					foxClickCount = 0;
					miniGame.addCoins(CoinsReward.CATCH_THE_FOX_CLICK);
					SoundManager.playCoinsEarned();
				}
			} else if (sprite instanceof EnemySprite) {
				miniGame.gameOver();
			} else if (sprite instanceof PowerUpSprite) {
				timerBar.addTime(3);
				SoundManager.playFloorlampClick();
			}
		}
	}

	/**
	 * Every tracked enemy goes back to the pool before the list is cleared, because clearing first
	 * would lose the references. The lanes then drop their shown sprites and spawn again on their
	 * next act.
	 */
	public void restart() {
		for (EnemySprite enemy : activeTargets) {
			targetPool.free(enemy);
		}

		foxClickCount = 0;
		activeTargets.clear();

		laneOne.restart();
		laneTwo.restart();
		laneThree.restart();
		laneFour.restart();
		laneFive.restart();

		timerBar.restart();
	}

}
