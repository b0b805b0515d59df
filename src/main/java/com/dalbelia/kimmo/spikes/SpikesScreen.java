package com.dalbelia.kimmo.spikes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.spikes.parts.SpikesLogic;

/**
 * Spikes minigame: the player bounces between the two side walls and taps to jump over the spikes that appear on the
 * wall ahead. More spikes appear as the number of wall hits grows.
 */
public final class SpikesScreen extends BaseScreen {

    private SpikesLogic logic;
    private Image background;

    /**
     * The background goes on the shared layer before SpikesLogic builds the panels, columns,
     * player and coin on the stage.
     */
    public SpikesScreen(final KimmoGame game) {
        super(game, MiniGameType.SPIKES, false);

        MusicManager.playTheme3();

        background = new Image(AtlasManager.findRegion("background"));
        backdrop.addActor(background);

        logic = new SpikesLogic(this);
    }

    @Override
    public final void update(float delta) {
        logic.update(delta);
    }

    /**
     * The base restart runs first, then the logic resets its own actors.
     */
    @Override
    public final void restart() {
        super.restart();
        logic.restart();
    }

    /**
     * Every tap plays a click and asks for one jump, and always returns true.
     */
    @Override
    public final boolean handleTap() {
        SoundManager.playPopClick();
        logic.jump();
        return true;
    }
}
