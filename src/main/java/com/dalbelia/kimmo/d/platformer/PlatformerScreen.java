/*
 * Builds the platformer mini-game screen: it starts the theme music, hands the game itself to a
 * controller, and adds jump and power-up buttons to the content panel. Each frame's update and
 * each restart are forwarded to that controller.
 */
package com.dalbelia.kimmo.d.platformer;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.d.platformer.objects.PlatformerController;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class PlatformerScreen extends BaseScreen {
    private PlatformerController controller;
    private ImageButton powerUpButton;
    private ImageButton jumpButton;

    public PlatformerScreen(KimmoGame game) {
        super(game, MiniGameType.PLATFORMER, true);
        MusicManager.playTheme3();

        this.controller = new PlatformerController(this);

        this.jumpButton = new ImageButton(CompatUtils.createImageButtonStyle(AtlasManager.findRegion("btn_jump")));
        contentPanel.addActor(this.jumpButton);

        this.powerUpButton = new ImageButton(CompatUtils.createImageButtonStyle(AtlasManager.findRegion("btn_powerup")));
        // Right-aligns the power-up button within the panel, while the jump button keeps its
        // default position at the left.
        this.powerUpButton.setX(contentPanel.getWidth() - this.powerUpButton.getWidth());
        contentPanel.addActor(this.powerUpButton);
    }

    @Override
    public void update(float delta) {
        this.controller.update(delta);
    }

    @Override
    public void restart() {
        // The controller resets segments, player and speed before the base class restart runs.
        this.controller.restart();
        
        super.restart();
    }
}
