/*
 * Runnable queued after the next arrow's hide move; it releases the screen's type.
 */
package com.dalbelia.kimmo.ui;

final class HideCompleteTask implements Runnable {

  private ArrowScreen screen;

  HideCompleteTask(ArrowScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    screen.listener.releaseUiType(screen.type);
  }
}
