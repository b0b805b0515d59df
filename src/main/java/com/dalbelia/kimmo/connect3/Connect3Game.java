/*
 * Runs the match-three minigame screen: it places a board over a background image, routes the
 * HUD's time-up back to itself, and turns scores into coin rewards. The board reports matches
 * through addScores, and the HUD's timer calls onTimeUp, which ends the round only once. restart
 * removes and disposes the current board, builds a new one in the same spot, and resets the HUD.
 */
package com.dalbelia.kimmo.connect3;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.GameEndType;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.game.TargetListener;
import com.dalbelia.kimmo.connect3.board.Connect3Board;

public final class Connect3Game extends BaseScreen implements TargetListener {

    private Connect3Board board;
    private long scoreCount;

    public Connect3Game(KimmoGame game) {
        super(game, MiniGameType.CONNECT3, true);
        MusicManager.playTheme1();

        ((Connect3Hud) getHud()).setListener(this);

        Image dummy = new Image(AtlasManager.findRegion("tile1"));

        board =  new Connect3Board(this);

        // Puts the board 40 px in from the right edge and centres it vertically; with the 450 px
        // board and a screen width W, x is W - 490.
        board.setPosition(getWidth() - board.getWidth() - 40, (getHeight() / 2) - (board.getHeight() / 2));

        backdrop.addActor(new Image(AtlasManager.findRegion("background")));
        contentPanel.addActor(board);

        start();

        // The counter is zeroed after start(), so any score added during start is discarded.
        scoreCount = 0;
    }

    @Override
    public final void update(float delta) {

    }

    @Override
    public final void restart() {
        super.restart();

        // The old board is detached before disposal so it no longer acts or draws during the rest
        // of this frame.
        contentPanel.removeActor(board);
        board.dispose();
        board =  new Connect3Board(this);
        board.setPosition(getWidth() - board.getWidth() - 40, (getHeight() / 2) - (board.getHeight() / 2));
        contentPanel.addActor(board);

        getHud().restart();
        start();

        scoreCount = 0;
    }

    @Override
    public final void onTimeUp() {
        // Stops a second time-up from showing the end result again.
        if (isEnded()) {
            return;
        }
        showEndResult(GameEndType.TIME_OUT);
    }

    @Override
    public final void dispose() {
        super.dispose();
        board.dispose();
    }

    @Override
    public final void addScores(ScoresReward reward) {
        super.addScores(reward);
        // Score accumulates across calls and drops to 0 once it reaches 5, with no carry. For
        // rewards of 2, 2 and 2, the third call reaches 6, pays one coin reward and resets to 0.
        scoreCount += reward.getScores();
        if (scoreCount >= 5) {
            scoreCount = 0;
            addCoins(CoinsReward.CONNECT_3_PER_SCORES);
            SoundManager.playCoinsEarned();
        }
    }
}
