/*
 * Hosts the Arkanoid mini-game. It starts the theme music, sets the background, creates the
 * GameScreen that plays inside leftPanel, and centres a PowerUpPreview in the HUD. Each frame goes
 * to the GameScreen, and restart resets the world and the coin counter before the base screen
 * restarts.
 */
package com.dalbelia.kimmo.gameplay;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class ArkanoidScreen extends BaseScreen
{
    private GameScreen world;
    protected PowerUpPreview preview;

    /**
     * Score gathered toward the next coin reward; set to 0 on restart.
     */
    private long score;

    public ArkanoidScreen(KimmoGame game)
    {
        super(game, MiniGameType.ARKANOID, false);

        MusicManager.playTheme1();
        backdrop.addActor(new Image(AtlasManager.findRegion("background")));
        world = new GameScreen(this);

        preview = new PowerUpPreview();
        preview.setPosition((leftPanel.getWidth() / 2f) - (preview.getWidth() / 2f),
            getHud().getY() + (getHud().getHeight() / 2f) - (preview.getHeight() / 2f));
        this.addActor(preview);
    }

    @Override
    public final void update(float delta)
    {
        world.update(delta);
    }

    @Override
    public final void restart()
    {
        world.restart();
        score = 0L;
        super.restart();
    }

    @Override
    public final void addScores(ScoresReward scoresPerBlock)
    {
        super.addScores(scoresPerBlock);
        score += scoresPerBlock.getScores();
        // Each time the total reaches 5, it resets and one gold-block coin reward is paid. With 2
        // points per block, the third block brings the total to 6, which pays out, and the extra
        // point is dropped.
        if(score >= 5L)
        {
            score = 0L;
            addCoins(CoinsReward.ARKANOID_GOLD_BLOCK_REWARD);
        }
    }
}
