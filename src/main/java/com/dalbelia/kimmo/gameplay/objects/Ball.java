/*
 * Moves a ball and resolves its collisions each frame. act advances position from speed and angle,
 * bounces off paddle, optional bottom bar, bricks and the world edges, runs the timers for the
 * faster and fire power-ups, and tells GameScreen when a brick is hit or the ball falls out.
 * Direction is split into a fold-angle of 0–90 degrees plus dirX and dirY signs. updateDirection
 * produces that form after any angle is chosen, while launch sets a raw angle with both signs
 * positive. activateFaster and activateFire restart their timers, so picking one up again gives it
 * full duration.
 */
package com.dalbelia.kimmo.gameplay.objects;

import java.util.Iterator;

import com.badlogic.gdx.math.Intersector;

import android.support.a.a.CompatUtils;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.game.GameObject;
import com.dalbelia.kimmo.gameplay.GameScreen;
import com.dalbelia.kimmo.gameplay.PowerUpListener;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.IntersectionSide;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class Ball extends GameObject {

    /**
     * Launch angles in degrees; the four above 180 point downward because launch does not fold
     * them.
     */
    private static final float[] ANGLE_CHOICES = new float[]{30F, 45F, 60F, 90F, 210F, 225F, 250F, 275F};
    private float speed;
    private float angle;
    private float dirX;
    private float dirY;

    private GameScreen game;
    private IntersectionSide side;

    private TextureRegionDrawable normalDrawable;
    private TextureRegionDrawable fireDrawable;

    private boolean fasterActive;
    private boolean fasterWarned;
    private float fasterElapsed;

    private boolean fireActive;
    private boolean fireWarned;
    private float fireElapsed;
    private PowerUpListener listener;

    public Ball(GameScreen game, PowerUpListener listener) {
        super("ball_v01");
        this.game = game;
        this.listener = listener;
        // Starts within 30–150 degrees moving up; updateDirection turns this into a sign and an
        // angle of 90 or less.
        angle = MathUtils.random(30, 150);
        dirY = 1;
        updateDirection();
        speed = 400;
        normalDrawable = (TextureRegionDrawable) getDrawable();
        fireDrawable = new TextureRegionDrawable(AtlasManager.findRegion("ball_fire"));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // 0.017 turns degrees into radians, approximately; cos and sin scaled by dirX and dirY
        // give the step, with speed in units per second.
        setX(getX() + dirX * (speed * delta * MathUtils.cos(angle * 0.017F)));
        setY(getY() + dirY * (speed * delta * MathUtils.sin(angle * 0.017F)));

        if (Intersector.overlaps(getBounds(), game.paddle.getBounds())) {
            SoundManager.playPingPong();
            Rectangle r = game.paddle.getBounds();
            side = CompatUtils.intersectionSide(getBounds(), r);
            // Only the BOTTOM case re-aims the ball from where it struck; RIGHT and LEFT just flip
            // horizontal direction, and other sides leave it unchanged.
            switch (side) {
                case BOTTOM:
                    dirY = 1;
                    angle = bounceAngle(game.paddle);
                    updateDirection();
                    break;
                case RIGHT:
                    dirX = -1;
                    break;
                case LEFT:
                    dirX = 1;
                    break;
            }
        }

        if (game.hasBottomBar()) {
            if (Intersector.overlaps(getBounds(), game.bottomBar.getBounds())) {
                SoundManager.playPingPong();
                // Sets the ball on top of the bar so it does not overlap again next frame and
                // bounce back.
                setY(game.bottomBar.getY() + game.bottomBar.getHeight());
                dirY = -dirY;
                angle = bounceAngle(game.bottomBar);
                updateDirection();
            }
        }

        if (fasterActive) {
            fasterElapsed += delta;

            // Warns once, 1.5 before the 10 limit; fasterWarned stops the warning from repeating
            // every frame.
            if (fasterElapsed >= 8.5F && !fasterWarned) {
                listener.onPowerUpEnding(PowerUpType.FASTER_BALL);
                fasterWarned = true;
            }

            // Resets speed to the base 400, undoing the 600 from activateFaster.
            if (fasterElapsed >= 10F) {
                fasterElapsed = 0F;
                fasterActive = false;
                speed = 400F;
            }
        }

        if (fireActive) {
            fireElapsed += delta;
            // While fire is active, the first overlapping brick is hit but the ball keeps its
            // direction, so it passes through; the break limits this to one brick per frame.
            Iterator<Block> i = game.bricks.iterator();
            while (i.hasNext()) {
                Block b = i.next();
                if (Intersector.overlaps(getBounds(), b.getBounds())) {
                    game.onBrickHit(b);
                    break;
                }
            }
            if (fireElapsed >= 8.5F && !fireWarned) {
                listener.onPowerUpEnding(PowerUpType.FIRE_BALL);
                fireWarned = true;
            }

            // Once fire ends, this same frame falls through to the normal brick check below.
            if (fireElapsed >= 2F) {
                fireElapsed = 0F;
                fireActive = false;
                setDrawable(normalDrawable);
            }
        }

        if (!fireActive) {
            Iterator<Block> i = game.bricks.iterator();
            while (i.hasNext()) {
                Block b = i.next();
                if (Intersector.overlaps(getBounds(), b.getBounds())) {
                    game.onBrickHit(b);
                    side = CompatUtils.intersectionSide(getBounds(), b.getBounds());
                    // Each case moves the ball flush against the brick's edge before setting
                    // direction, so it leaves the brick rather than hitting it again next frame;
                    // any other side skips to the next brick.
                    switch (side) {
                        case BOTTOM:
                            setY(b.getY() + b.getHeight());
                            dirY = 1;
                            break;
                        case TOP:
                            setY(b.getY() - getHeight());
                            dirY = -1;
                            break;
                        case RIGHT:
                            setX(b.getX() - getWidth());
                            dirX = -1;
                            break;
                        case LEFT:
                            setX(b.getX() + b.getWidth());
                            dirX = 1;
                            break;
                        default:
                            continue;
                    }
                    // Stops after the first brick handled, so at most one brick bounces the ball
                    // per frame.
                    break;
                }
            }
        }

        // The else-if chain handles one wall per frame; the top limit sits 60 units below the
        // world height.
        if (getX() < 0) {
            setX(0);
            dirX = -dirX;
            SoundManager.playPingPong();
        } else if (getX() + getWidth() > game.getWorldWidth()) {
            setX(game.getWorldWidth() - getWidth());
            dirX = -dirX;
            SoundManager.playPingPong();
        } else if (getY() + getHeight() > game.getWorldHeight() - 60F) {
            setY(game.getWorldHeight() - 60F - getHeight());
            dirY = -dirY;
            SoundManager.playPingPong();
        }

        // Lost only when the ball's top is below y=0, i.e. fully out of view.
        if (getY() < -getHeight()) {
            //ball dead
            game.onBallLost(this);
        }
    }

    public void activateFaster() {
        speed = 600F;
        fasterActive = true;
        fasterWarned = false;
        fasterElapsed = 0F;
    }

    public void activateFire() {
        fireActive = true;
        fireWarned = false;
        fireElapsed = 0F;
        setDrawable(fireDrawable);
    }

    /**
     * Unlike the constructor, the chosen angle is not folded, so the signs of cos and sin alone
     * set the direction.
     */
    public void launch() {
        dirX = 1;
        dirY = 1;
        angle = ANGLE_CHOICES[MathUtils.random(0, 7)];
    }

    /**
     * Maps the hit point along the paddle to 150 at its left end down to 30 at its right. For
     * width 120, a ball centre 30 from the left gives 180-30-30=120, which updateDirection makes
     * dirX=-1 with angle 60. The centre gives 90, straight up.
     */
    private int bounceAngle(Actor paddle) {
        int pdx = (int) (getX() + getWidth() / 2F - paddle.getX());
        if (pdx > paddle.getWidth()) {
            pdx = (int) paddle.getWidth();
        }
        if (pdx < 0) {
            pdx = 0;
        }
        return (int) (180F - pdx * (120F / paddle.getWidth())) - 30;
    }

    /**
     * Folds angles above 90 into 0–90 and records the horizontal sign: 120 becomes dirX=-1 with
     * angle 60.
     */
    private void updateDirection() {
        if (angle <= 90F) {
            dirX = 1;
        } else {
            dirX = -1;
        }
        angle = angle > 90F ? 180F - angle : angle;
    }
}
