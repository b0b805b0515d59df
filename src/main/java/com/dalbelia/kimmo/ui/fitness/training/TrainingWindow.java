package com.dalbelia.kimmo.ui.fitness.training;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.fitness.FitnessManager;
import com.dalbelia.kimmo.fitness.TrainingProgress;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.notification.NotificationManager;
import com.dalbelia.kimmo.notification.reward.RewardAmount;
import com.dalbelia.kimmo.pet2.PetAnimator;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.NotificationType;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.proguard.enums.RewardType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;
import com.dalbelia.kimmo.proguard.enums.UiAnimationType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.ui.AnimatedScreen;

/**
 * Base screen for a training session. It counts ticks and the coins earned in this session, and
 * shows both in the stats bar. Subclasses supply the side tables.
 */
public abstract class TrainingWindow extends AnimatedScreen implements TrainingCallback {
  private TrainingType trainingType;
  private PetActivityState activityState;
  private Table leftTable;
  private Table rightTable;
  protected StatsBar statusBar;
  private StatsListener statusView;
  protected int ticks = 0;
  private int coins;
  public boolean completed;
  private TrainingProgress session;

  public TrainingWindow(TrainingType type, PetActivityState state) {
    // BARBELLS selects TRAINING_BARBELLS; every other training type uses TRAINING_PUNCHINGBAG.
    super(type == TrainingType.BARBELLS ? UiType.TRAINING_BARBELLS : UiType.TRAINING_PUNCHINGBAG);
    this.trainingType = type;
    this.activityState = state;
    this.coins = 0;
    this.completed = false;
    this.setSize(KimmoGame.totalWidth, KimmoGame.totalHeight);

    statusBar = new StatsBar();
    statusBar.setPosition(0, getHeight()-statusBar.getHeight());
    this.addActor(statusBar);
    statusView = statusBar;

    // These abstract calls run inside the base constructor, before any subclass field
    // initializers, so overrides must not rely on subclass fields.
    leftTable = createLeftTable();
    rightTable = createRightTable();
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // Leaving early still stores a new best tick count, and the pet gets its listeners back.
    saveBestProgress();
    PetController.onHide();
  }

  @Override
  public void onEvent(String event) {

  }

  @Override
  public void animate(UiAnimationType type, float seconds) {
    super.animate(type, seconds);
    // Drop running slides so a new animation does not stack on an unfinished one.
    leftTable.clearActions();
    rightTable.clearActions();

    switch(type) {
      case SHOW:
        // SHOW places the tables at once, then animates them over the given seconds; HIDE only
        // animates.
        slideTables(0f);
        leftTable.addAction(CompatUtils.moveToAction(seconds, CompatUtils.leftShownPosition(leftTable)));
        rightTable.addAction(CompatUtils.moveToAction(seconds, CompatUtils.rightShownPosition(rightTable)));
        break;
      case HIDE:
        slideTables(seconds);
        break;
    }
  }

  @Override
  public final void onEnter() {
    updateStatusBar();
  }

  // ===============
  // EVENTS
  // ===============

  /**
   * Resets the session state and starts the pet activity.
   */
  protected void init() {
    this.clearActions();
    this.ticks = 0;
    this.coins = 0;
    this.completed = false;
    PetAnimator.setAnimationListener(this);
    // ticks is 0 here, so setTicks grants no tick reward.
    this.setTicks(this.ticks);
    this.setCoins(this.coins);
    PetController.onShow();
    PetController.setActivityState(activityState);

    // Keep a reference to the pending training, none once the count reaches 3
    session = FitnessManager.getCompletedCount() != 3 ? FitnessManager.getPendingTraining(trainingType) : null;
  }

  /**
   * Hook for subclasses; does nothing by default.
   */
  public void onTick() {

  }

  /**
   * Spends energy and checks the session result.
   */
  protected void finishTraining() {
    // Energy drops by the current level reward amount.
    PetController.decreaseStat(PetStateType.ENERGY, FitnessManager.getLevelReward());
    PetController.increaseStat(PetStateType.FUN, 1);
    updateStatusBar();
    FitnessManager.incrementTotal(trainingType);

    // Out of energy?
    if (FitnessManager.isEnergyDepleted()) {
      if (isAtTargetLevel()) {
        awardLevelUp();
      } else {
        penalizeFailure();
        endTraining();
      }
    }

    // Successfully met session target?
    else if (session != null && isAtTargetLevel()) {
      awardLevelUp();
    }
  }

  /**
   * Whether current progress has a session and it was met by the user.
   */
  private boolean isAtTargetLevel() {
    // The target is met only when ticks exactly equals the repetitions. A null session never meets
    // it.
    return session != null && session.getRepetitions() == ticks;
  }

  /**
   * Completes the pending session: levels up and shows the rewards.
   */
  private void awardLevelUp() {
    // Mark the session completed before endTraining, which reads this flag for the dirty chance.
    session.setCompleted(true);
    completed = true;

    // Advance overall level
    FitnessManager.increaseLevel();

    // Award coins reward
    grantReward(CoinsReward.FITNESS_LEVEL_UP);
    SoundManager.playWin();

    // Pet level up
    boolean petLeveledUp = PetController.addExperience();

    // Build summary
    Array<RewardAmount> rewards = new Array<RewardAmount>();
    // The shown coin total adds PET_LEVEL_UP when the pet levels up. Only FITNESS_LEVEL_UP goes
    // through grantReward here.
    int coins = CoinsReward.FITNESS_LEVEL_UP.getValue();
    if (petLeveledUp) {
      rewards.add(new RewardAmount(PetController.getLevel(), RewardType.PET_LEVEL));
      coins += CoinsReward.PET_LEVEL_UP.getValue();
    }
    rewards.add(new RewardAmount(FitnessManager.getLevel(), RewardType.FITNESS_LEVEL));
    rewards.add(new RewardAmount(coins, RewardType.COINS));

    // Notify user
    NotificationManager.showWithRewards(NotificationType.LEVEL_UP, rewards);

    // Store the ticks as record when one exists
    if (FitnessManager.getRecord(trainingType) != -1) {
      SoundManager.playWin();
      FitnessManager.updateRecord(trainingType, ticks);
    }

    // Cleanup
    endTraining();
  }

  /**
   * Ends the training as failed.
   */
  protected void abort() {
    // completed is set on failure too, so it means the session ended, not that it succeeded.
    completed = true;
    penalizeFailure();
    endTraining();
  }

  /**
   * Called internally to reset state and leave
   */
  private void endTraining() {
    PetController.onHide();
    PetController.setActivityState(PetActivityState.IDLE);
    PetController.updateState();
    // Stop animation callbacks reaching this window; init registers it again.
    PetAnimator.setAnimationListener(null);
    GuiManager.setGui(UiType.STANDARD);

    // Random chance of getting dirty after a completed session
    if (session != null && session.isCompleted() && Math.random() <= 0.4) {
      // Math.random() <= 0.4 gives about a 40% chance. Failed sessions never get dirty.
      PetEffects.addEffect(PetStaticEffect.DIRTY);
    }
  }

  // =============
  // Status bar
  // =============

  protected final void setTicks(int ticks) {
    // The reward check reads the field, not the argument, so update ticks first. Coins are granted
    // at 10, 20, 30... and never at 0.
    this.statusView.setLeftValue(ticks);
    if (this.ticks != 0 && this.ticks % 10 == 0) {
      grantReward(CoinsReward.FITNESS_PER_TICKS);
    }
  }

  private void setCoins(int coins) {
    this.statusView.setRightValue(coins);
  }

  private void updateStatusBar() {
    this.statusView.refresh();
  }

  /**
   * If no records are broken, play sound and notification.
   */
  private void penalizeFailure() {
    // The fail sound and notification play only when no record was broken.
    if (saveBestProgress() == false) {
      SoundManager.playFail();
      NotificationManager.show(NotificationType.FAIL);
    }
  }

  /**
   * If points broke previous high score, update and notify user.
   */
  private boolean saveBestProgress() {
    boolean isNewRecord = false;
    // Strictly greater, so tying the record is not a new record.
    if (ticks > FitnessManager.getRecord(trainingType)) {
      isNewRecord = true;
      SoundManager.playWin();
      FitnessManager.updateRecord(trainingType, ticks);
      NotificationManager.showRecord(FitnessManager.getRecord(trainingType));
    }
    return isNewRecord;
  }

  // =====================
  // Private impl.
  // =====================

  /**
   * Update coins bar.<br>
   * Also adds {@link CoinsReward} to current profile.
   */
  private void grantReward(CoinsReward reward) {
    // The field holds the session total shown in the bar; CoinsManager keeps the permanent
    // balance.
    this.coins += reward.getValue();
    CoinsManager.addReward(reward); // Store permanent values
    setCoins(this.coins);
  }

  // ==========
  // Animation
  // =========

  private void slideTables(final float secs) {
    Vector2 leftPos = CompatUtils.leftHiddenPosition(leftTable);
    Vector2 rightPos = CompatUtils.rightHiddenPosition(rightTable);
    // Zero seconds means place the tables directly instead of animating.
    if (secs == 0f) {
      leftTable.setPosition(leftPos.x, leftPos.y);
      rightTable.setPosition(rightPos.x, rightPos.y);
    } else {
      leftTable.addAction(CompatUtils.moveToAction(secs, leftPos));
      rightTable.addAction(CompatUtils.moveToAction(secs, rightPos));
    }
  }

  // Subclasses supply the side tables
  protected abstract Table createLeftTable();
  protected abstract Table createRightTable();
}
