/*
 * Runs the haunted forest minigame loop. While the player lives, each frame advances the timers,
 * lets Shooter fire and Spawner spawn, and raises the level every 45 seconds. It then resolves
 * collisions: touching a live bat or a mage bullet ends the game, while a player bullet that hits
 * a bat or mage explodes and scores. Shooter and Spawner own the bullets and enemies, and the
 * screen only reads their lists. restart resets the screen's own state first, then the background,
 * Shooter and Spawner.
 */
package com.dalbelia.kimmo.hauntedforest;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.game.ScrollingBackground;
import com.dalbelia.kimmo.minigame.flight.Bullet;
import com.dalbelia.kimmo.minigame.flight.enemy.EnemyBase;
import com.dalbelia.kimmo.minigame.flight.enemy.HelmetBat;
import com.dalbelia.kimmo.minigame.flight.enemy.Mage;
import com.dalbelia.kimmo.minigame.flight.enemy.MageBullet;

public final class HauntedForestScreen extends BaseScreen {
    private ScrollingBackground background;

    /**
     * Per-frame map from each enemy hit this frame to the bullet that hit it. Being keys, enemies
     * are scored at most once per frame.
     */
    private ObjectMap<EnemyBase, Bullet> hits = new ObjectMap<>();
    /**
     * Bullets that hit the enemy currently being scanned. They are exploded before the next enemy
     * is checked.
     */
    private Array<Bullet> pendingHits = new Array<>();

    protected Shooter shooter;
    private Spawner spawner;

    private float levelTimer;
    private float scoreTimer;
    /**
     * Counts addScores calls, not points, toward the coin bonus.
     */
    private float pointsCounter;

    private int level;

    public HauntedForestScreen(KimmoGame app) {
        super(app, MiniGameType.HAUNTED_FOREST, true);
        MusicManager.playTheme3();

        // bg inits
        background = new ScrollingBackground(-50, 0, 110, 120, "background_v01");
        background.setOffset(-120);
        backdrop.addActor(background);

        // Shooter is assigned before Spawner is built because CloudPool creates mages from
        // screen.shooter.player.
        shooter = new Shooter(this);
        spawner = new Spawner(this);

        init();
    }

    @Override
    public void update(float delta) {
        // Nothing advances once the player is down, so timers, firing and spawning freeze until
        // restart.
        if (!shooter.isPlayerDown()) {
            levelTimer += delta;
            scoreTimer += delta;

            // Resetting to 0 instead of subtracting 1 drops the overshoot, so each interval runs
            // slightly past one second.
            if (scoreTimer >= 1f) { // hard-coded score interval
                scoreTimer = 0f;
                addScores(ScoresReward.HAUNTED_FOREST_PER_METER);
            }
            shooter.tryFire();
            spawner.update(delta);

            // Level 2 arrives at 45 s and level 3 at 90 s. Shooter and Spawner each apply their
            // own tables for the new level.
            if (levelTimer >= 45f) {
                level++;
                levelTimer = 0f;
                shooter.setLevel(level);
                spawner.setLevel(level);
            }

            // check player-enemy collision
            for (HelmetBat s : spawner.bats) {
                if (!s.isDead()) {
                    if (Intersector.overlaps(shooter.player.getBounds(), s.getBounds())) {
                        shooter.hitPlayer();
                        gameOver();
                        break;
                    }
                }
            }
            // The label lets one bullet hit leave both the mage loop and that mage's bullet loop.
            mages:
            for (Mage m : spawner.mages) {
                for (MageBullet mb : m.bullets) {
                    if (Intersector.overlaps(shooter.player.getBounds(), mb.getBounds())) {
                        shooter.hitPlayer();
                        gameOver();
                        break mages;
                    }
                }
            }

            // check shots-enemy collision
            hits.clear();
            pendingHits.clear();
            // Each enemy takes at most one bullet per frame because of the inner break. Exploding
            // the bullet before the next enemy is checked sets isExploding, so one bullet cannot
            // hit two enemies in the same frame.
            for (HelmetBat s : spawner.bats) {
                for (Bullet b : shooter.shots) {
                    if (s.getHp() > 0 && !b.isExploding() && Intersector.overlaps(s.getBounds(), b.getBounds())) {
                        hits.put(s, b);
                        pendingHits.add(b);
                        break;
                    }
                }
                for (Bullet b : pendingHits) {
                    b.explode();
                }
                pendingHits.clear();
            }
            for (Mage m : spawner.mages) {
                for (Bullet b : shooter.shots) {
                    if (m.getHp() > 0 && !b.isExploding() && Intersector.overlaps(m.getBounds(), b.getBounds())) {
                        hits.put(m, b);
                        pendingHits.add(b);
                        break;
                    }
                }
                for (Bullet b : pendingHits) {
                    b.explode();
                }
                pendingHits.clear();
            }
            // Enemies still above zero hp update their state. Every enemy in the map scores once,
            // bats and mages alike.
            for (EnemyBase e : hits.keys()) {
                if (e.getHp() > 0) e.updateState();
                addScores(ScoresReward.HAUNTED_FOREST_BAT_SHOT);
            }

            background.accelerate(-delta);
        }
    }

    @Override
    public void restart() {
        super.restart();
        init();
        background.restart();
        shooter.restart();
        spawner.restart();
    }

    @Override
    public void addScores(ScoresReward reward) {
        super.addScores(reward);
        // Every eighth call pays coins, whatever the reward. Eight seconds of survival alone pays
        // out once, and so do six seconds plus two hits.
        if (++pointsCounter >= 8f) {
            pointsCounter = 0;
            addCoins(CoinsReward.HAUNTED_FOREST_PER_POINTS);
        }
    }

    // private
    //--------------------------------------

    private void init() {
        // Shared by the constructor and restart. Level 1 is odd, so Spawner's setLevel adds no
        // mage here.
        levelTimer = 0f;
        scoreTimer = 0f;
        pointsCounter = 0;
        level = 1;
        spawner.setLevel(level);
    }
}
