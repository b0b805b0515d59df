/*
 * Owns the player's ship and its bullets. tryFire launches pooled bullets on a real-time interval,
 * and each bullet reports back through onBulletDone to be detached, unlisted and pooled. The
 * screen reads shots for collisions, calls setLevel as levels rise and calls restart when the game
 * restarts.
 */
package com.dalbelia.kimmo.hauntedforest;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.minigame.flight.Bullet;
import com.dalbelia.kimmo.minigame.flight.BulletOwner;
import com.dalbelia.kimmo.minigame.flight.PlayerShip;

public final class Shooter implements BulletOwner {
    private HauntedForestScreen screen;
    protected Array<Bullet> shots;
    private Pool<Bullet> shotPool;
    private int shotType;
    /**
     * Holds System.currentTimeMillis values, so the firing rate follows real time, not frame
     * delta.
     */
    private long lastShot;
    private long now;
    private int shotInterval;
    protected PlayerShip player;

    public Shooter(HauntedForestScreen screen) {
        shots = new Array<>();
        shotPool = new ShotPool(this);
        this.screen = screen;
        // Starting the clock here delays the first shot by one full interval.
        lastShot = System.currentTimeMillis();
        setLevel(1);

        player = new PlayerShip();
        player.setPosition(80, screen.leftPanel.getHeight() / 2f - player.getHeight() / 2f);
        screen.leftPanel.addActor(player);
    }

    @Override
    public void onBulletDone(Bullet bullet) {
        bullet.remove();
        shots.removeValue(bullet, false);
        shotPool.free(bullet);
    }

    public void tryFire() {
        now = System.currentTimeMillis();
        // At 350 ms this gives about 2.9 shots per second, and at 100 ms, 10.
        if (now - lastShot >= shotInterval) {
            lastShot = now;

            Bullet b = shotPool.obtain();
            shots.add(b);
            // Fires from the ship's centre toward x = 800 at the same height, so shots travel
            // horizontally.
            b.launch(shotType, player.getX() + player.getWidth() / 2, player.getY() + player.getHeight() / 2,
                               800, player.getY() + player.getHeight() / 2);
            screen.leftPanel.addActor(b);
        }
    }

    public void restart() {
        setLevel(1);
        player.restart();
        player.setPosition(80, screen.leftPanel.getHeight() / 2f - player.getHeight() / 2f);
        // Bullets still in flight are removed and pooled here directly, not through onBulletDone.
        for (Bullet b : shots) {
            b.remove();
            shotPool.free(b);
        }
        shots.clear();
    }

    public void hitPlayer() {
        player.die();
    }

    public boolean isPlayerDown() {
        return player.isDead();
    }

    public void setLevel(int level) {
        // Only the listed levels change the interval, so with levels raised one at a time the
        // others keep the previous value. Level 3 stays at 250 ms, 5 at 200 ms, and 9 onward at
        // 100 ms. shotType is set only at level 1.
        switch (level) {
            case 1: shotType = 1;
                    shotInterval = 350;
                    break;
            case 2: shotInterval = 250; break;
            case 4: shotInterval = 200; break;
            case 6: shotInterval = 150; break;
            case 7: shotInterval = 125; break;
            case 8: shotInterval = 100; break;
        }
    }
}
