/*
 * Drops falling power-ups from destroyed blocks and resolves their pickup. GameScreen-side code
 * calls maybeSpawn when a block goes, and update every frame. spawnPowerUp takes an object from
 * PowerUpPool, gives it a random type and adds it to activePowerUps. maybeSpawn places it over the
 * block and adds it to the panel. update reports a paddle catch to the listener and recycles the
 * power-up; it also recycles one that has fallen fully below the screen. recycle removes the
 * actor, frees it to the pool and drops it from the active list, which restart does for every
 * active power-up at once.
 */
package com.dalbelia.kimmo.gameplay;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.gameplay.objects.Paddle;
import com.dalbelia.kimmo.gameplay.objects.PowerUp;
import com.dalbelia.kimmo.gameplay.objects.PowerUpType;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class PowerUpSpawner {
    private Pool<PowerUp> pool;
    /**
     * Holds the power-ups currently on screen; maybeSpawn reads its size to cap how many can exist
     * at once.
     */
    private Array<PowerUp> activePowerUps;
    private Paddle paddle;
    private LayoutTable panel;
    private PowerUpListener listener;

    public PowerUpSpawner(Paddle paddle, LayoutTable panel, final PowerUpListener listener) {
        this.paddle = paddle;
        this.panel = panel;
        this.listener = listener;
        activePowerUps = new Array<PowerUp>();
        pool = new PowerUpPool(this);
    }

    public void restart() {
        for (PowerUp p : activePowerUps) {
            p.remove();
            pool.free(p);
        }
        activePowerUps.clear();
    }

    public void update() {
        // Pickups are handled before the fall-off check, so a power-up caught on its last visible
        // frame still counts.
        for (final PowerUp p : activePowerUps) {
            if (Intersector.overlaps(paddle.getBounds(), p.getBounds())) {
                SoundManager.playPowerUp();
                listener.onPowerUp(p);
                recycle(p);
            }
        }

        for (PowerUp p : activePowerUps) {
            // The power-up is recycled only once its top edge is below y=0, meaning it is wholly
            // off screen.
            if (p.getY() < -p.getHeight()) {
                recycle(p);
            }
        }
    }

    /**
     * Chance rises with elapsed time: random(1,n) is inclusive, so matching 2 gives 1 in 5 below
     * 30, 1 in 4 up to 60, 1 in 3 up to 90, then 1 in 2. Nothing spawns while 3 are active.
     */
    public void maybeSpawn(float time, Actor fromBlock) {
        PowerUp p = null;
        if (activePowerUps.size < 3) {
            if (time < 30F) {
                if (MathUtils.random(1, 5) == 2) {
                    p = spawnPowerUp();
                }
            } else if (time >= 30F && time < 60F) {
                if (MathUtils.random(1, 4) == 2) {
                    p = spawnPowerUp();
                }
            } else if (time >= 60F && time < 90F) {
                if (MathUtils.random(1, 3) == 2) {
                    p = spawnPowerUp();
                }
            } else {
                if (MathUtils.random(1, 2) == 2) {
                    p = spawnPowerUp();
                }
            }
        }

        if (p != null) {
            // Centres the power-up on the block, for example block x=100 width 60 and power-up
            // width 20 gives x=120, and starts it at the block's y.
            p.setPosition(fromBlock.getX() + fromBlock.getWidth() / 2F - p.getWidth() / 2F, fromBlock.getY());
            panel.addActor(p);
        }
    }

    private PowerUp spawnPowerUp() {
        PowerUp ret = pool.obtain();
        activePowerUps.add(ret);
        // Each of the five types has an equal one-in-five chance; the case numbers do not follow
        // PowerUpType's values.
        switch (MathUtils.random(1, 5)) {
            case 1:
                ret.setType(PowerUpType.BOTTOM_BAR);
                break;
            case 2:
                ret.setType(PowerUpType.FIRE_BALL);
                break;
            case 3:
                ret.setType(PowerUpType.FASTER_BALL);
                break;
            case 4:
                ret.setType(PowerUpType.MORE_BALLS_x3);
                break;
            case 5:
                ret.setType(PowerUpType.LONGER_PADDLE);
                break;
        }
        return ret;
    }

    private void recycle(PowerUp powerUp) {
        powerUp.remove();
        pool.free(powerUp);
        activePowerUps.removeValue(powerUp, false);
    }
}
