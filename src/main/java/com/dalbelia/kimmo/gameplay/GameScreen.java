/*
 * Runs the brick-breaking round inside the owning ArkanoidScreen's leftPanel. It keeps the live
 * bricks, balls and pooled explosions, steers the paddle toward the touch point, and drops a new
 * row of eight bricks on a timer. Ball, Paddle and PowerUpSpawner receive this instance, and the
 * public callbacks onBrickHit, onBallLost, onPowerUp and onPowerUpEnding turn hits, lost balls and
 * collected power-ups into scores, coins, removed bricks and effects. update must run each frame,
 * and restart clears the whole panel and rebuilds the paddle, the first row and a ball.
 */
package com.dalbelia.kimmo.gameplay;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.gameplay.objects.Ball;
import com.dalbelia.kimmo.gameplay.objects.Block;
import com.dalbelia.kimmo.gameplay.objects.BottomWorldBar;
import com.dalbelia.kimmo.gameplay.objects.Explosion;
import com.dalbelia.kimmo.gameplay.objects.Paddle;
import com.dalbelia.kimmo.gameplay.objects.PowerUp;
import com.dalbelia.kimmo.gameplay.objects.PowerUpType;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.widget.AnimatedImage;

public final class GameScreen implements PowerUpListener
{
    private ArkanoidScreen screen;
    private PowerUpSpawner powerUpSpawner;

    /**
     * Live explosions taken from explosionPool. Each is freed once, either when its animation
     * ends or on restart.
     */
    final Array<Explosion> explosions = new Array<Explosion>();
    final Pool<Explosion> explosionPool = new ProjectilePool(this);

    /**
     * Scratch list for the two exploding cases of onBrickHit: bricks are collected while iterating
     * bricks and removed from it afterwards, and the list is cleared at the start of each use.
     */
    private Array<Block> destroyedBricks;

    /**
     * Bricks on the panel; each row adds eight, and a brick leaves the list when broken, blasted
     * or cleared on restart.
     */
    public Array<Block> bricks;
    private Array<Ball> balls;
    /**
     * Seconds since the round began; it feeds rowInterval, randomBlock and maybeSpawn.
     */
    private float totalTime;
    /**
     * Seconds since the last row drop; set back to 0 on each drop, so time beyond the interval is
     * not carried over.
     */
    private float rowTimer;

    public Paddle paddle;

    public BottomWorldBar bottomBar;
    /**
     * Whether the 8.5 s ending preview of the current bottom bar has been shown.
     */
    private boolean bottomBarWarned;
    /**
     * Seconds the current bottom bar has been on screen; reset when the bar is collected and when
     * it expires.
     */
    private float bottomBarTimer;

    public GameScreen(ArkanoidScreen screen)
    {
        this.screen = screen;

        totalTime = 0f;
        rowTimer = 0f;

        bricks = new Array<Block>();
        balls = new Array<Ball>();
        destroyedBricks = new Array<Block>();

        paddle = new Paddle(this);
        paddle.setPosition((this.screen.leftPanel.getWidth() / 2f) - (paddle.getWidth() / 2f),
            120f);
        this.screen.leftPanel.addActor(paddle);

        // The paddle must be placed first, since spawnBall centres the ball on it.
        spawnBrickRow();
        spawnBall();

        // The bar joins leftPanel only through a BOTTOM_BAR power-up, and hasBottomBar tests that
        // membership.
        bottomBar = new BottomWorldBar();
        powerUpSpawner = new PowerUpSpawner(paddle, screen.leftPanel, this);
    }

    public final void onBallLost(Ball ball)
    {
        // The round ends only when no ball remains, so after MORE_BALLS_x3 every ball must be
        // lost.
        balls.removeValue(ball, false);
        ball.remove();

        if(balls.size == 0)
        {
            screen.showScoreResult();
        }
    }

    public final void onBrickHit(final Block brick)
    {
        SoundManager.playPingPong();

        // Bricks with more than one hit left only take hit(); at one or fewer they break, score
        // and may spawn a power-up.
        if(brick.hits > 1)
        {
            brick.hit();
        }
        else
        {
            // Only NORMAL scores and only COIN pays coins. Bricks taken out by either explosion
            // case are removed directly, so their own type, score and power-up chance never apply.
            switch (brick.type)
            {
                case NORMAL:
                    screen.addScores(ScoresReward.ARKANOID_PER_NORMAL_BLOCK);
                    break;
                case COIN:
                    SoundManager.playCoinsEarned();
                    screen.addCoins(CoinsReward.ARKANOID_GOLD_BLOCK_REWARD);
                    break;
                case EXPLODE_AROUND:
                    destroyedBricks.clear();

                    spawnExplosion(brick);

                    for (Block other : bricks)
                    {
                        // Seven CompatUtils position tests against the hit brick choose the
                        // neighbours; each match is detached from the stage, queued for removal
                        // and given its own explosion.
                        if
                        (
                            CompatUtils.isLeftOf(other, brick) || CompatUtils.isRightOf(other, brick) ||

                            CompatUtils.isAbove(other, brick) ||
                            CompatUtils.isAboveLeft(other, brick) || CompatUtils.isAboveRight(other, brick) ||

                            CompatUtils.isBelowLeft(other, brick) || CompatUtils.isBelowRight(other, brick)
                        )
                        {
                            other.remove();
                            destroyedBricks.add(other);

                            spawnExplosion(other);
                        }
                    }

                    /*
                        Cannot remove bricks from the array while iterating over it
                    */
                    for(Block destroyed : destroyedBricks)
                        bricks.removeValue(destroyed, false);

                    break;
                case EXPLODE_ALL_BELOW:
                    destroyedBricks.clear();

                    spawnExplosion(brick);

                    for (Block other : bricks)
                    {
                        // Matches every brick at or below the hit brick's y, which includes its
                        // own row and the hit brick itself.
                        if (other.getY() <= brick.getY())
                        {
                            other.remove();
                            destroyedBricks.add(other);

                            spawnExplosion(other);
                        }
                    }

                    /*
                        Cannot remove bricks from the array while iterating over it
                    */
                    for(Block destroyed : destroyedBricks)
                        bricks.removeValue(destroyed, false);
                    break;
            }
            // Only the brick that was hit is offered to the spawner, after its type's effect.
            powerUpSpawner.maybeSpawn(totalTime, brick);
            // In the explosion cases the brick may already be gone; removeValue then leaves the
            // list unchanged.
            brick.remove();
            bricks.removeValue(brick, false);
        }
    }

    @Override
    public final void onPowerUp(PowerUp powerUp)
    {
        // Every power-up scores before its effect is applied.
        screen.addScores(ScoresReward.ARKANOID_PER_POWER_UP);

        switch (powerUp.type)
        {
            case LONGER_PADDLE:
                paddle.activateBig();
                break;
            case BOTTOM_BAR:
                // Collecting it again while the bar is shown leaves the bar in place and restarts
                // its 10 s lifetime and warning.
                if(!hasBottomBar())
                {
                    bottomBar.setY(paddle.getY() - bottomBar.getHeight());
                    screen.leftPanel.addActor(bottomBar);
                }
                bottomBarWarned = false;
                bottomBarTimer = 0f;
                break;
            case FASTER_BALL:
                for(Ball ball : balls)
                    ball.activateFaster();
                break;
            case FIRE_BALL:
                for(Ball ball : balls)
                    ball.activateFire();
                break;
            case MORE_BALLS_x3:
                // Three new balls start at the first ball's position and are launched.
                // balls.first() stays the same ball because add appends, and an empty list would
                // make first() throw.
                Ball ex1 = spawnBallAt(balls.first().getX(), balls.first().getY());
                ex1.launch();
                screen.leftPanel.addActor(ex1);

                Ball ex2 = spawnBallAt(balls.first().getX(), balls.first().getY());
                ex2.launch();
                screen.leftPanel.addActor(ex2);

                Ball ex3 = spawnBallAt(balls.first().getX(), balls.first().getY());
                ex3.launch();
                screen.leftPanel.addActor(ex3);
                break;
        }
    }

    @Override
    public final void onPowerUpEnding(PowerUpType powerUpType)
    {
        // Forwards the type to the HUD preview; update calls this for the bottom bar 8.5 s into
        // its 10 s life.
        screen.preview.showPowerUp(powerUpType);
    }

    public final void update(float delta)
    {
        // The round ends once any brick's y reaches the paddle's top edge, and the rest of the
        // update still runs this frame.
        boolean isGameOver = false;
        for (Block block : bricks)
        {
            if (block.getY() <= paddle.getY()+paddle.getHeight())
            {
                isGameOver = true;
                break;
            }
        }
        if(isGameOver)
            screen.showScoreResult();

        if (Gdx.input.isTouched())
        {
            // Touch coordinates are unprojected into world space. The paddle then moves 30% of the
            // remaining gap per frame, so from x 100 toward 200 it lands at 130, and it is clamped
            // between 0 and 480 minus its width.
            KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0f);
            KimmoGame.viewport.unproject(KimmoGame.touchPoint);
            paddle.setX(MathUtils.lerp(paddle.getX(), KimmoGame.touchPoint.y - paddle.getWidth() / 2f, 0.3f));

            if (paddle.getX() < 0f)
                paddle.setX(0f);

            if (paddle.getX() + paddle.getWidth() > 480f)
                paddle.setX(480f - paddle.getWidth());
        }

        totalTime += delta;
        rowTimer += delta;
        // On each drop, every brick moves down one brick height and each explosion 25 px, then a
        // fresh row fills the top.
        if (rowTimer >= CompatUtils.rowInterval(totalTime))
        {
            rowTimer = 0f;
            for (Block block : bricks)
                block.setY(block.getY() - block.getHeight());

            for(AnimatedImage explosion : explosions)
                explosion.setY(explosion.getY() - 25f);

            spawnBrickRow();
        }

        if(hasBottomBar())
        {
            bottomBarTimer += delta;

            // The bar lasts 10 s. At 8.5 s its preview is shown once more, and bottomBarWarned
            // stops that from repeating.
            if(bottomBarTimer >= 8.5f && !bottomBarWarned)
            {
                onPowerUpEnding(PowerUpType.BOTTOM_BAR);
                bottomBarWarned = true;
            }
            // Removing the bar makes hasBottomBar false, so this timer stops until the next
            // BOTTOM_BAR.
            if(bottomBarTimer >= 10f)
            {
                bottomBarTimer = 0f;
                bottomBar.remove();
            }
        }

        powerUpSpawner.update();
    }

    public final void restart()
    {
        // Clearing leftPanel detaches every brick, ball and explosion, the paddle and the bottom
        // bar at once.
        screen.leftPanel.clear();

        totalTime = 0f;
        rowTimer = 0f;

        // Live explosions are freed to the pool and the list emptied, so later spawns reuse them.
        for (Explosion explosion : explosions)
        {
            explosionPool.free(explosion);
        }
        explosions.clear();

        bricks.clear();
        balls.clear();

        // Positioned after restart, so centring uses the paddle width that restart leaves.
        paddle.restart();
        paddle.setPosition((screen.leftPanel.getWidth() / 2f) - (paddle.getWidth() / 2f),
            120f);
        screen.leftPanel.addActor(paddle);

        spawnBrickRow();
        spawnBall();

        powerUpSpawner.restart();
    }

    private void spawnExplosion(Block other)
    {
        // A pooled explosion gets a fresh listener on each spawn, and that listener frees it again
        // when its animation ends.
        Explosion explosion = explosionPool.obtain();
        explosions.add(explosion);

        // The random offset keeps the explosion within the brick: a 60 px brick with a 40 px
        // explosion gives an x offset from 0 to 20.
        explosion.setPosition(other.getX() + MathUtils.random(0f, other.getWidth() - explosion.getWidth()),
            other.getY() + MathUtils.random(0f, other.getHeight() - explosion.getHeight()));
        screen.leftPanel.addActor(explosion);
        explosion.setListener(new ProjectileListener(this, explosion));
    }

    private void spawnBrickRow()
    {
        // Each of the eight bricks is one eighth of the panel width, so a 480 px panel gives 60 px
        // bricks at x 0, 60, and so on up to 420. All share one y near the top, below a 60 px
        // margin and the viewport's left gutter width.
        for (int i = 0; i < 8; i++)
        {
            Block block = CompatUtils.randomBlock(bricks, totalTime);
            block.setWidth(screen.leftPanel.getWidth() / 8f);
            block.setX(i * block.getWidth());
            block.setY(screen.leftPanel.getHeight() - 60f - KimmoGame.viewport.getLeftGutterWidth() - block.getHeight());
            screen.leftPanel.addActor(block);
            bricks.add(block);
        }
    }

    private Ball spawnBall()
    {
        // Centred on the paddle and resting on its top edge.
        Ball ball = new Ball(this, this);
        ball.setX(paddle.getX() + paddle.getWidth() / 2f - ball.getWidth() / 2f);
        ball.setY(paddle.getY() + paddle.getHeight());
        screen.leftPanel.addActor(ball);
        balls.add(ball);
        return ball;
    }

    private Ball spawnBallAt(float x, float y)
    {
        // Like spawnBall but at a given point; the caller launches it.
        Ball ball = new Ball(this, this);
        ball.setX(x);
        ball.setY(y);
        screen.leftPanel.addActor(ball);
        balls.add(ball);
        return ball;
    }

    public final float getWorldWidth() {
        return screen.leftPanel.getWidth();
    }

    public final float getWorldHeight() {
        return screen.leftPanel.getHeight();
    }

    public final boolean hasBottomBar()
    {
        return screen.leftPanel.hasChild(bottomBar);
    }
}
