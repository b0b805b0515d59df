package com.dalbelia.kimmo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.screens.UiListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class PrevArrowListener extends ClickListener {

  private ArrowScreen screen;
  private UiListener listener;

  PrevArrowListener(ArrowScreen screen, UiListener listener) {
    this.screen = screen;
    this.listener = listener;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // Order per click: sound, screen hook, then listener.previous, so the screen reacts before
    // the listener is notified.
    SoundManager.playButtonClick();
    screen.onArrowClicked();
    listener.previous();
  }

}
