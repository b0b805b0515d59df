/*
 * Places a StatsTable centred horizontally, with its bottom edge at the midpoint of the space
 * above the inherited separator image. A small white rights notice is pinned 20 pixels in from the
 * bottom-right corner.
 */
package com.dalbelia.kimmo.ui.settings;

import android.support.a.a.CompatUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalbelia.kimmo.ui.BigPanelScreen;
import com.dalbelia.kimmo.ui.StatsTable;

public final class CopyrightFooter extends BigPanelScreen {
  private StatsTable audioSettings;
  private Label label;

  public CopyrightFooter() {
    super();
    audioSettings = new StatsTable();
    audioSettings.setPosition(getWidth() / 2 - audioSettings.getWidth() / 2, separatorImage.getHeight() + (getHeight() - separatorImage.getHeight()) / 2);
    this.addActor(audioSettings);

    label = new Label("All rights reserved.", CompatUtils.createSmallLabelStyle(Color.WHITE));
    label.setPosition(getWidth() - label.getWidth() - 20, 20);
    this.addActor(label);
  }
}
