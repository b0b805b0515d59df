/*
 * Shows an icon beside a text label over a faded background image that is sized to fit both.
 * setText rebuilds the background and repositions both parts only when the text length changes.
 * The icon and label are added as free actors on top of the table's single cell, either on the
 * left or mirrored to the right.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import android.support.a.a.CompatUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.manager.TextureCache;
import com.dalbelia.kimmo.resources.TextureManager;

/**
 * Icon + label combo widget.
 */
final class IconLabel extends Table {
  private int lastTextLength = 0;
  private boolean alignRight;

  private Image icon;
  private Label label;

  IconLabel(StatsBar parent, String iconName, boolean alignRight) {
    this.alignRight = alignRight;

    icon = new Image(TextureManager.findUiRegion(iconName));
    label = new Label("", CompatUtils.createMediumLabelStyle(Color.WHITE));

    setText("0");
  }

  final void setText(final String text) {
    label.setText(text);
    label.pack();

    // The layout is rebuilt only when the length changes, e.g. going from "9" to "10". Going from
    // "3" to "4" keeps the old width and positions. The constructor's "0" differs from the
    // starting length 0, so the first layout always runs.
    if (lastTextLength != text.length()) {
      lastTextLength = text.length();
      clear();

      // Aggregated width
      add(TextureCache.createFadedImage((int)(label.getWidth() + icon.getWidth() + 40)));
      pack();

      // Independent components
      if (!alignRight) {
        // The icon sits 2 pixels in from the left edge, with the label 10 pixels to its right;
        // both are vertically centred.
        icon.setPosition(2, getHeight() / 2 - icon.getHeight() / 2);
        label.setPosition(icon.getX() + icon.getWidth() + 10, getHeight() / 2 - label.getHeight() / 2);
      } else {
        // This mirrors the left layout: the icon sits 2 pixels in from the right edge, with the
        // label 10 pixels to its left.
        icon.setPosition(getWidth() - icon.getWidth() - 2, getHeight() / 2 - icon.getHeight() / 2);
        label.setPosition(icon.getX() - 10 - label.getWidth(), getHeight() / 2 - label.getHeight() / 2);
      }

      addActor(icon);
      addActor(label);
    }
  }
}
