/*
 * Full-width status bar whose height comes from a StatsTable. It shows a requirements header on
 * the left and a coin display on the right at the header's y, and it centres the stats table only
 * when it is enabled. update and setRequirements re-centre the header after its content changes,
 * and the coins are laid out again after each update.
 */
package com.dalbelia.kimmo.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.petsummary.CoinDisplay;

/**
 * Table with a requirements header, a coin display and an optional center widget
 */
public final class StatusTable extends Table {

  private RequirementsTable header;
  private CoinDisplay coins;
  private StatsTable centerWidget;

  public StatusTable(UiType uiType, boolean centerWidgetEnabled) {
    // Initialize header table
    header = new RequirementsTable();
    coins = new CoinDisplay();
    // Built even when disabled, because its height sets this table's height.
    centerWidget = new StatsTable(uiType);
    setSize(KimmoGame.totalWidth, centerWidget.getHeight());
    // 10 in from the left, vertically centred, then lowered by 4.
    header.setPosition(10, getHeight() / 2 - header.getHeight() / 2 - 4);
    addActor(header);
    addActor(coins);
    if (centerWidgetEnabled) {
      centerWidget.setPosition(getWidth() / 2 - centerWidget.getWidth() / 2, 0);
      addActor(centerWidget);
    }
    layoutCoins(); // Place and update coins
  }

  public final void update() {
    header.update();
    layoutCoins();
  }

  public final void layoutCoins() {
    // Updating first gives the current width, so the right alignment 10 from the edge holds as the
    // coin text changes.
    coins.update();
    coins.setPosition(getWidth() - coins.getWidth() - 10, header.getY());
  }

  public final void setRequirements(Array<Requirement> requirements) {
    header.setRequirements(requirements);
    header.setPosition(10, getHeight() / 2 - header.getHeight() / 2 - 4);
  }
}
