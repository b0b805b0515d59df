/*
 * Adds a previous and a next arrow button that slide in from the left and right edges alongside
 * the base screen animation. The arrows start off-screen, and animate moves them to their shown or
 * hidden positions. When the next arrow's move ends, a queued task tells the listener to apply
 * (SHOW) or release (HIDE) this screen's type. Clicks run through the arrow listeners: the
 * onArrowClicked hook first, then the listener's next or previous.
 */
package com.dalbelia.kimmo.ui;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.screens.UiListener;
import com.dalbelia.kimmo.proguard.enums.UiAnimationType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.TextureManager;

/**
 * A screen with the prev and next arrows
 *
 */
public abstract class ArrowScreen extends AnimatedScreen {

  private ImageButton prevButton;
  private ImageButton nextButton;
  /**
   * Package-private so the completion tasks can reach the listener through the screen.
   */
  UiListener listener;

  public ArrowScreen(UiType type, final UiListener listener) {
    super(type);
    this.listener = listener;
    setSize(KimmoGame.totalWidth, KimmoGame.totalHeight);
    // Initialize button panel buttons
    prevButton = new ImageButton(CompatUtils.createImageButtonStyle(
      TextureManager.findUiRegion("arrow_left")));
    nextButton = new ImageButton(CompatUtils.createImageButtonStyle(
      TextureManager.findUiRegion("arrow_right")));
    // Each listener gets the screen too, so the onArrowClicked hook can run before the listener is
    // told.
    prevButton.addListener(new PrevArrowListener(this, listener));
    nextButton.addListener(new NextArrowListener(this, listener));
    // Starting hidden means the first SHOW visibly slides the arrows in.
    Vector2 offLeft = CompatUtils.leftHiddenPosition(prevButton);
    Vector2 offRight = CompatUtils.rightHiddenPosition(nextButton);

    prevButton.setPosition(offLeft.x, offLeft.y);
    nextButton.setPosition(offRight.x, offRight.y);
    addActor(prevButton);
    addActor(nextButton);
  }

  @Override
  public final void animate(UiAnimationType type, float duration) {
    // The base call handles the main table and side panel first; clearing the arrows' actions then
    // cancels a pending completion task from an earlier animation.
    super.animate(type, duration);
    prevButton.clearActions();
    nextButton.clearActions();
    switch (type) {
      case SHOW:
        prevButton.addAction(CompatUtils.moveToAction(duration, CompatUtils.leftShownPosition(prevButton)));
        // Only the next button's sequence runs a completion task, so applyUiType fires once per SHOW,
        // after the next button's move ends.
        nextButton.addAction(Actions.sequence(
          CompatUtils.moveToAction(duration, CompatUtils.rightShownPosition(nextButton)),
          Actions.run(new ShowCompleteTask(this))));
        break;
      case HIDE:
        // HIDE mirrors SHOW: the previous arrow only moves, while the next arrow's sequence ends
        // with releaseUiType.
        prevButton.addAction(CompatUtils.moveToAction(duration, CompatUtils.leftHiddenPosition(prevButton)));
        nextButton.addAction(Actions.sequence(
          CompatUtils.moveToAction(duration, CompatUtils.rightHiddenPosition(nextButton)),
          Actions.run(new HideCompleteTask(this))));
        break;
      default:
        break;
    }
  }

  /**
   * Hook run on each arrow click, before the listener's next or previous; empty by default.
   */
  public void onArrowClicked() {}

  /**
   * Puts the arrows straight at their shown positions without adding actions, so no applyUiType
   * task is queued.
   */
  public final void layoutArrows() {
    Vector2 positionAtLeft = CompatUtils.leftShownPosition(prevButton);
    Vector2 positionAtRight = CompatUtils.rightShownPosition(nextButton);
    prevButton.setPosition(positionAtLeft.x, positionAtLeft.y);
    nextButton.setPosition(positionAtRight.x, positionAtRight.y);
  }

}
