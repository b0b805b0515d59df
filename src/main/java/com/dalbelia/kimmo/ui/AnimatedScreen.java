/*
 * Full-screen layout base that slides an optional main table and an optional side panel between
 * shown and hidden positions. Subclasses call setMainTable and attachSideActor or setSideActor
 * while building, and those setters compute the targets that animate, isAnimating and
 * resetPositions read later. animate clears running actions before it adds new ones, so a second
 * call replaces the first animation rather than queuing behind it. isAnimating lets callers wait
 * until neither actor has actions left.
 */
package com.dalbelia.kimmo.ui;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.proguard.enums.UiAnimationType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.widget.LayoutTable;

/**
 * A screen with an optional main table and optional sliding side-panel
 */
public abstract class AnimatedScreen extends LayoutTable {

  /**
   * Screen kind; the arrow screens' completion tasks pass it to the listener's applyUiType and
   * releaseUiType.
   */
  public UiType type;
  private Table mainTable;
  /**
   * Both positions are computed in setMainTable and stay null until then, but they are read only
   * when mainTable is non-null.
   */
  private Vector2 mainShownPosition;
  private Vector2 mainHiddenPosition;
  private SlidingPanel sideActor;

  // region Methods to be overridden and called

  public AnimatedScreen(UiType type) {
    this.type = type;
    // Sizing to the full game area here means getWidth and getHeight in the setup methods return
    // screen dimensions.
    setSize(KimmoGame.totalWidth, KimmoGame.totalHeight);
  }

  /**
   * Overridable hook, empty by default.
   */
  public void onEnter() {}

  /**
   * Event triggered when device back button is pressed
   */
  public void onBackPressed() {}

  /**
   * Clearing first stops any in-flight move, so a HIDE started during a SHOW heads straight back.
   * SHOW moves the main table over duration, but the side panel slides in over a fixed 0.3
   * regardless of duration.
   */
  public void animate(UiAnimationType type, float duration) {
    if (mainTable != null) {
      mainTable.clearActions();
    }
    if (sideActor != null) {
      sideActor.clearActions();
    }
    switch (type) {
      case SHOW:
        if (mainTable != null) {
          mainTable.addAction(CompatUtils.moveToAction(duration, mainShownPosition));
        }
        if (sideActor != null) {
          sideActor.slideIn(0.3f);
        }
        break;
      case HIDE:
        if (mainTable != null) {
          // A zero duration places the table at once instead of adding an action, so isAnimating
          // can be false right after the call.
          if (duration == 0) {
            mainTable.setPosition(mainHiddenPosition.x, mainHiddenPosition.y);
          } else {
            mainTable.addAction(CompatUtils.moveToAction(duration, mainHiddenPosition));
          }
        }
        if (sideActor != null) {
          sideActor.slideOut(duration);
        }
        break;
      default:
        break;
    }
  }

  /**
   * True while either actor still holds any action, including non-move actions added elsewhere.
   */
  public final boolean isAnimating() {
    return (mainTable != null && mainTable.getActions().size != 0) ||
      (sideActor != null && sideActor.getActions().size != 0);
  }

  // endregion

  // region Setup methods to be called

  public final void setMainTable(Table mainTable) {
    // Shown centres the table horizontally with its top at the screen top; hidden keeps that x
    // with its bottom at the screen top, just off-screen. Example: screen 480x800 and table
    // 400x100 give shown (40,700) and hidden (40,800). The table starts hidden, so it must already
    // be sized.
    this.mainTable = mainTable;
    mainShownPosition = new Vector2(getWidth() / 2 - this.mainTable.getWidth() / 2, getHeight
      () - this.mainTable.getHeight());
    mainHiddenPosition = new Vector2(mainShownPosition.x, getHeight());
    this.mainTable.setPosition(mainHiddenPosition.x, mainHiddenPosition.y);
  }

  public final void attachSideActor(SlidingPanel actor) {
    // Centred horizontally at the bottom edge; e.g. screen width 480 and panel width 400 give
    // (40,0).
    Vector2 shownPosition = new Vector2(getWidth() / 2 - actor.getWidth() / 2, 0);
    setSideActor(actor, shownPosition);
  }

  public final void setSideActor(SlidingPanel actor, Vector2 shownPosition) {
    // The panel stores its own shown position; later slideIn and slideOut calls go through the
    // panel.
    sideActor = actor;
    sideActor.setPosition(shownPosition);
  }

  // endregion

  public final void resetPositions() {
    // Snaps both actors to their shown state without animating, using a zero-length slide for the
    // panel.
    if (mainTable != null) {
      mainTable.setPosition(mainShownPosition.x, mainShownPosition.y);
    }
    if (sideActor != null) {
      sideActor.slideIn(0);
    }
  }

}
