package com.dalbelia.kimmo.ui.settings;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.AnimatedScreen;
import com.dalbelia.kimmo.ui.StatsTable;

public final class SettingsWindow extends AnimatedScreen {

  private StatsTable header;
  private CopyrightFooter footer;

  public SettingsWindow() {
    super(UiType.SETTINGS);
    this.setBackground(new TextureRegionDrawable(TextureManager.findUiRegion("pixel_black_a70")));

    header = new StatsTable(UiType.SETTINGS);
    footer = new CopyrightFooter();

    // Header is centred horizontally and pinned to the top edge.
    header.setPosition(this.getWidth() / 2 - header.getWidth() / 2,
        this.getHeight() - header.getHeight());
    // Footer is centred horizontally and sits 5 px below the bottom edge.
    footer.setPosition(this.getWidth() / 2 - footer.getWidth() / 2, -5);

    this.addActor(header);
    this.addActor(footer);
    this.setMainTable(header);
    this.attachSideActor(footer);
  }
}
