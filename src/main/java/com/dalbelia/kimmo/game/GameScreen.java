/*
 * GameObject showing the coins icon from the UI texture region.
 */
package com.dalbelia.kimmo.game;

import com.dalbelia.kimmo.resources.TextureManager;

public class GameScreen extends GameObject {

    public GameScreen() {
        super(TextureManager.findUiRegion("ui_icon_coins"));
    }
}
