/*
 * Click handler for the next arrow: plays the click sound, runs the screen's onArrowClicked hook,
 * then asks the listener to advance.
 */
package com.dalbelia.kimmo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.screens.UiListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class NextArrowListener extends ClickListener {

  /**
   * Screen whose hook runs before the listener call.
   */
  private ArrowScreen screen;
  private UiListener listener;

  NextArrowListener(ArrowScreen screen, UiListener listener) {
    this.screen = screen;
    this.listener = listener;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // Same order as the previous arrow: sound, screen hook, then listener.next.
    SoundManager.playButtonClick();
    screen.onArrowClicked();
    listener.next();
  }

}
