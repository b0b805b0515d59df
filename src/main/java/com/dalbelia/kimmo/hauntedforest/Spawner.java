/*
 * Spawns bats on a timer into three cycling lanes and adds one mage for each even level reached.
 * Both live in lists the screen checks for collisions. Enemies leave through onEnemyGone, which
 * detaches them, pools them and drops them from their list. setLevel changes stack from call to
 * call, and restart returns the bat values to their level-1 defaults and clears both lists.
 */
package com.dalbelia.kimmo.hauntedforest;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.minigame.flight.enemy.EnemyBase;
import com.dalbelia.kimmo.minigame.flight.enemy.EnemyOwner;
import com.dalbelia.kimmo.minigame.flight.enemy.HelmetBat;
import com.dalbelia.kimmo.minigame.flight.enemy.Mage;
import com.dalbelia.kimmo.minigame.flight.enemy.MageBullet;

public final class Spawner implements EnemyOwner {
    HauntedForestScreen screen;
    public Array<HelmetBat> bats;
    private Pool<HelmetBat> batPool;
    public Array<Mage> mages;
    private Pool<Mage> magePool;

    /**
     * Seconds between bats. setLevel leaves it at 1.
     */
    private float spawnInterval;
    /**
     * Seconds since the last spawn. It keeps growing while bats are at the cap, so a new bat
     * appears on the first frame after one is released.
     */
    private float delay;
    private float laneY;
    private int maxBats;
    private int batHp;
    private int laneIndex;
    /**
     * One speed shared by every bat spawned until the next even level or restart.
     */
    private float batSpeed;

    public Spawner(HauntedForestScreen screen) {
        bats = new Array<>();
        batPool = new BatPool(this);
        mages = new Array<>();
        magePool = new CloudPool(this);

        this.screen = screen;

        // Level 1 is odd, so this call changes nothing, and the defaults below set the starting
        // values.
        setLevel(1);
        spawnInterval = 1f;
        batHp = 2;
        maxBats = 7;
        // MathUtils.random(int, int) includes both ends, here 100 to 120.
        batSpeed = MathUtils.random(100, 120);
        laneIndex = MathUtils.random(0, 2);
    }

    @Override
    public void onEnemyGone(EnemyBase enemy) {
        releaseSprite(enemy);
    }

    @Override
    public void onEnemyGone(HelmetBat enemy) {
        releaseSprite(enemy);
    }

    @Override
    public void onBulletFired(MageBullet bullet) {
        screen.leftPanel.addActor(bullet);
    }

    public void update(float delta) {
        delay += delta;
        if (delay >= spawnInterval) {
            if (bats.size < maxBats) {
                delay = 0f;

                HelmetBat sprite = batPool.obtain();
                bats.add(sprite);

                // Lanes centre on y = 80, 160 and 240 with ±20 jitter. They cycle 0→1→2→0 from a
                // random start lane.
                switch (laneIndex) {
                    case 0: laneY = 80 + MathUtils.random(-20, 20); break;
                    case 1: laneY = 160 + MathUtils.random(-20, 20); break;
                    case 2: laneY = 240 + MathUtils.random(-20, 20); break;
                }

                laneIndex++;
                // For example, starting at lane 2 gives y from 220 to 260, then lane 0 gives 60 to
                // 100.
                if (laneIndex > 2) laneIndex = 0;

                sprite.spawn(laneY, batSpeed, batHp);
                screen.leftPanel.addActor(sprite);
            }
        }
    }

    public void restart() {
        setLevel(1);
        batHp = 2;
        maxBats = 7;
        batSpeed = MathUtils.random(100, 120);
        laneIndex = MathUtils.random(0, 2);

        for (HelmetBat s : bats) s.remove();
        // Each bat is removed from the stage first, then all are returned to the pool in one
        // freeAll.
        batPool.freeAll(bats);
        bats.clear();
        for (Mage m : mages) {
            m.remove();
            magePool.free(m);
        }
        mages.clear();
    }

    /**
     * Detaches the enemy, returns it to its own pool and drops it from the matching list.
     */
    private void releaseSprite(EnemyBase s) {
        s.remove();
        if (s instanceof HelmetBat) {
            batPool.free((HelmetBat) s);
            bats.removeValue((HelmetBat) s, false);
        } else if (s instanceof Mage) {
            magePool.free((Mage) s);
            mages.removeValue((Mage) s, false);
        }
    }

    /**
     * Changes accumulate across calls and odd levels change nothing. Each even level adds another
     * mage, sets maxBats to 8 and raises the bat speed. For example, level 4 gives 108 to 128.
     * Multiples of 4 also set batHp to 4.
     */
    public void setLevel(int level) {
        if (level % 2 == 0) {
            batSpeed = MathUtils.random(100 + (level << 1), 120 + (level << 1)); // bat speed grows with the level
            Mage m = magePool.obtain();
            // init runs on every obtain, because a pooled mage may come back from an earlier level
            // or run.
            m.init();
            mages.add(m);
            screen.leftPanel.addActor(m);
        }
        if (level % 2 == 0) maxBats = 8;
        if (level % 4 == 0) batHp = 4;
    }
}
