/*
 * Base for a mini-game: a scene2d group of 800x480, or for portrait games a 480x800 group rotated
 * onto the landscape stage, holding a backdrop, a left panel and a content panel with the HUD, the
 * tap-to-start label, the pause popup and the result popup. A round goes like this: construct and
 * wait for the first tap, start on that tap, play while act forwards frames to update, then end
 * through gameOver, showScoreResult or showEndResult. Ending freezes play, shows the result and
 * saves State into the profile. The pause, ended and started flags together decide whether act
 * advances the game and whether taps reach handleTap.
 */
package com.dalbelia.kimmo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.connect3.Connect3Hud;
import com.dalbelia.kimmo.manager.GameFlow;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.GameEndType;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.proguard.minigames.State;
import com.dalbelia.kimmo.resources.ActorAccessor;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.notification.EndGameListener;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.notification.PausePopUp;
import com.dalbelia.kimmo.notification.PausePopUpListener;
import com.dalbelia.kimmo.widget.LayoutTable;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

public abstract class BaseScreen extends LayoutTable implements Disposable, EndGameListener, PausePopUpListener {
	/**
	 * Static and replaced by every constructor call, so the most recently built screen's manager
	 * is the one all code sees.
	 */
	public static TweenManager tweenManager;
	
	public static float screenWidth;
	public static float screenHeight;
	public Vector3 tmpVector;

	public LayoutTable backdrop;

	public LayoutTable leftPanel;
	public LayoutTable contentPanel;

	private TapToStartLabel overlay;
	private PausePopUp pausePanel;
	private EndGamePopUp resultPanel;
	private ScoreBoard hud;

	private KimmoGame game;
	private MiniGameType type;
	private State state;
	
	private boolean landscape;
	boolean pause;
	private boolean ended;
	private boolean started;
	/**
	 * Starts at 1 and is only incremented by restart.
	 */
	private long  restartCount;
	private float duration;
	private int scores;
	private int coins;

	public BaseScreen(KimmoGame game, MiniGameType type, boolean landscape) {
		this.game = game;
		this.type = type;
		this.landscape = landscape;
		
		tmpVector = new Vector3();
		
		restartCount = 1;
		
		//Tween
		tweenManager = new TweenManager();
		// Registered again on each construction so tweens can drive any Actor.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		
		if(landscape) {
			screenWidth = KimmoGame.totalWidth;
			screenHeight = KimmoGame.totalHeight;
			setWidth(800);
			setHeight(480);
		} else {
			// In portrait the group is laid out 480x800 and then rotated 90 degrees
			// counterclockwise about its origin, which puts it at x -800..0. Shifting x by its
			// height, 800, brings it back onto the 800x480 stage. Transform must be on for the
			// rotation to reach the children.
			setTransform(true);
			screenWidth = KimmoGame.totalHeight;
			screenHeight = KimmoGame.totalWidth;
			setWidth(480);
			setHeight(800);
			setX(getHeight());
			setRotation(90);
		}

		//backdrop
		backdrop = new LayoutTable();
		backdrop.setWidth(getWidth());
		backdrop.setHeight(getHeight());

		//leftPanel
		leftPanel = new LayoutTable();
		leftPanel.setWidth(KimmoGame.totalWidth);
		leftPanel.setHeight(KimmoGame.totalHeight);
		
		//contentPanel
		contentPanel = new LayoutTable();
		if(this.landscape) {
			layoutLandscape(leftPanel);
			layoutLandscape(contentPanel);
		} else {
			layoutPortrait(leftPanel);
			layoutPortrait(contentPanel);
		}

		//layout
		addActor(backdrop);
		addActor(leftPanel);
		addActor(contentPanel);

		//panels
		pausePanel = new PausePopUp(this);
		pausePanel.setX((getWidth() / 2) - (pausePanel.getWidth() / 2));
		pausePanel.setY((getHeight() / 2) - (pausePanel.getHeight() / 2));

		overlay = new TapToStartLabel();
		overlay.setX((getWidth() / 2) - (overlay.getWidth() / 2));
		overlay.setY((getHeight() / 2) - (overlay.getHeight() / 2));
		contentPanel.addActor(overlay);
		
		//Hud
		if(type == MiniGameType.CONNECT3) {
			hud = new Connect3Hud();
		} else {
			hud = new HudBar(contentPanel.getWidth());
		}
		hud.setPosition(0, contentPanel.getHeight() - hud.getHeight());
		contentPanel.addActor(hud);
		
		//state
		state = game.profile.miniGamesStates.get(stateKey(type));
		if(state == null) {
			state = new State();
		}
	}

	/**
	 * Example: CONNECT3 gives "connect3_state".
	 */
	public static String stateKey(MiniGameType type) {
		return type.name().toLowerCase() + "_state";
	}
	
	@Override
	public void act(float delta) {
		// While paused, finished or waiting for the first tap, only the popups act, so their
		// slide-in actions still run. Game actors, duration, tweens and update stay frozen.
		if(pause || ended || !started) {
			pausePanel.act(delta);
			if(resultPanel != null) {
				resultPanel.act(delta);
			}
		} else {
			super.act(delta);
			duration += delta;
			// Tweens advance by the raw frame time from Gdx.graphics, not by the delta passed in.
			tweenManager.update(Gdx.graphics.getDeltaTime());
			
			update(delta);
		}
		
	}

	@Override
	public final void onBack(){
		// Leaving from the pause popup records the unfinished game; leaving from the result popup
		// doesn't save again because end already did.
		if(contentPanel.hasChild(pausePanel)) {
			saveState();
		}
		MusicManager.playMainTheme();
		GameFlow.closeCurrent();
	}

	@Override
	public final void onRestart() {
		restart();
	}

	@Override
	public final void onResume() {
		resumeGame();
	}

	@Override
	public void dispose() {
		//camera back to 'normal' position
		KimmoGame.camera.position.y = KimmoGame.totalHeight / 2;
		KimmoGame.camera.update();
	}

	/**
	 * Called by onTap on the first tap.
	 */
	public void start() {
		started = true;
		duration = 0;
		
		initState();
	}

	public void restart() {
		restartCount++;
		duration = 0;
		started = false;
		
		initState();
		
		// Back to the waiting state: the popups go away and the tap-to-start label returns, so the
		// next tap calls start.
		contentPanel.removeActor(resultPanel);
		contentPanel.removeActor(pausePanel);
		contentPanel.addActor(overlay);
	}

	public void update(float dt) {
	}
	
	private void end() {
		ended = true;
		// The level-up check runs only when the score reaches the type's threshold.
		if(scores >= type.getMinScoresToLevelUp()) {
			PetController.notifyLevelUpIfNeeded();
		}
		
		saveState();
	}

	public final void showScoreResult() {
		// The record check must come before end(), because saveState inside end raises topScore to
		// scores, after which this comparison could never be true.
		if(scores > state.topScore) {
			resultPanel = new EndGamePopUp(scores, this);
		} else {
			resultPanel = new EndGamePopUp(this);
		}
		resultPanel.setX((getWidth() / 2) - (resultPanel.getWidth() / 2));
		// Starts at y = totalHeight, above the view, then swings to the centre over 0.4 s;
		// ScoreResultAction then sets pause.
		resultPanel.setY(KimmoGame.totalHeight);//off screen
		//move into view
		resultPanel.addAction(Actions.sequence(
				Actions.moveTo((getWidth() / 2) - (resultPanel.getWidth() / 2), (getHeight() / 2) - (resultPanel.getHeight() / 2), 0.4f, Interpolation.swingOut),
				Actions.run(new ScoreResultAction(this))
		));

		contentPanel.addActor(resultPanel);
		end();
	}

	/**
	 * Same flow as showScoreResult, but without a new record the popup also gets the end type and
	 * the score. Unlike gameOver, there is no ended guard here.
	 */
	public final void showEndResult(GameEndType gameEnd) {
		if(scores > state.topScore) {
			resultPanel = new EndGamePopUp(scores, this);
		} else {
			resultPanel = new EndGamePopUp(gameEnd, this, scores);
		}
		resultPanel.setX((getWidth() / 2) - (resultPanel.getWidth() / 2));
		resultPanel.setY(KimmoGame.totalHeight);//off screen
		resultPanel.addAction(Actions.sequence(
				Actions.moveTo((getWidth() / 2) - (resultPanel.getWidth() / 2), (getHeight() / 2) - (resultPanel.getHeight() / 2), 0.4f, Interpolation.swingOut),
				Actions.run(new EndResultAction(this))
		));

		contentPanel.addActor(resultPanel);
		end();
	}

	private void pause() {
		// Once ended, pause requests are ignored so the pause popup never covers the result.
		if(!ended) {
			pause = true;
			contentPanel.addActor(pausePanel);
		}
	}

	public void addScores(ScoresReward score) {
		addScoreValue(score.getScores());
	}

	/**
	 * Example: 10 points with multiplier 3 add 30.
	 */
	public final void addScoresMultiplied(ScoresReward score, int multiplier) {
		addScoreValue(score.getScores() * multiplier);
	}

	private void addScoreValue(long scoreVal) {
		// The long is narrowed to int by the compound assignment.
		scores += scoreVal;
		hud.setPrimaryValue(scores);

		// Each score event adds 2 FUN regardless of its size.
		PetController.increaseStat(PetStateType.FUN, 2);
	}

	public final void addCoins(CoinsReward reward) {
		// coins counts only this round for the HUD, while CoinsManager keeps the player's total.
		coins += reward.getValue();
		CoinsManager.addReward(reward);
		
		hud.setSecondaryValue(coins);
	}
	
	/**
	 * Called from end and from onBack while paused, each call counting one game played.
	 */
	private void saveState() {
		state.gamesPlayed += 1;
		state.lastScore = scores;
		if(scores > state.topScore) {
			state.topScore = scores;
		}
		
		game.profile.miniGamesStates.put(stateKey(type), state);
	}
	
	/**
	 * Always false; MiniGameScreen returns it from fling.
	 */
	protected static boolean canQuit() {
		return false;
	}
	
	/**
	 * Taps are ignored while paused or ended. The first tap before start only starts the game and
	 * isn't passed to handleTap.
	 */
	public final boolean onTap(float x, float y, int count) {
		if(pause || ended) {
			return false;
		} else if(!started) {
			start();
			return true;
		}
		return handleTap();
	}
	
	/**
	 * Hook for subclasses; the default handles nothing.
	 */
	public boolean  handleTap() {
		return false;
	}

	public final void onPauseInput() {
		if(!contentPanel.hasChild(pausePanel) && !contentPanel.hasChild(resultPanel)) {
			pause();
		}
	}

	public final void onBackInput() {
		// Back toggles: it opens the pause popup during play, closes it when paused, and does
		// nothing while the result popup shows.
		if(!contentPanel.hasChild(pausePanel) && !contentPanel.hasChild(resultPanel)) {
			pause();
		} else if(contentPanel.hasChild(pausePanel)) {
			resumeGame();
		}
	}

	private void resumeGame() {
		pause = false;
		contentPanel.removeActor(pausePanel);
	}
	
	public final void gameOver() {
		if(!ended) {
			showScoreResult();
		}
	}

	public final boolean isEnded() {
		return ended;
	}

	/**
	 * Shared by start and restart; zeroes this round's counters and the HUD and removes the
	 * tap-to-start label.
	 */
	private void initState() {
		pause = false;
		ended = false;
		coins = 0;
		scores = 0;
		hud.setPrimaryValue(scores);
		hud.setSecondaryValue(coins);

		overlay.remove();
	}
	
	private static void layoutLandscape(Table layout) {
		layout.setWidth(KimmoGame.totalWidth);
		layout.setHeight(KimmoGame.totalHeight);
		layout.setPosition(KimmoGame.getViewportOffsetX(), KimmoGame.getViewportOffsetY());
	}
	
	/**
	 * Portrait swaps width and height and the two viewport offsets because the group is rotated.
	 */
	private static void layoutPortrait(Table layout) {
		layout.setWidth(KimmoGame.totalHeight);
		layout.setHeight(KimmoGame.totalWidth);
		layout.setPosition(KimmoGame.getViewportOffsetY(), KimmoGame.getViewportOffsetX());
	}

	public final ScoreBoard getHud() {
		return hud;
	}
}
