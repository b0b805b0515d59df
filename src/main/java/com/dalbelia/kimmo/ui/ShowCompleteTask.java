/*
 * Runnable queued after the next arrow's show move; it applies the screen's type.
 */
package com.dalbelia.kimmo.ui;

final class ShowCompleteTask implements Runnable {

  private ArrowScreen screen;

  ShowCompleteTask(ArrowScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    screen.listener.applyUiType(screen.type);
  }
}
