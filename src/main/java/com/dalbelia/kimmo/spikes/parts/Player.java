/*
 * Player for the Spikes game. Each act applies a latched jump, then gravity and velocity, then
 * clamps at the side walls, reverses horizontal motion and tells SpikesLogic which wall was hit. A
 * 40 by 40 rectangular hitbox is kept in step with every position and size setter. restart returns
 * velocity, bounce count and facing to the leftward starting state.
 */
package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.spikes.SpikesScreen;
import com.dalbelia.kimmo.widget.AnimatedImage;
import com.dalbelia.kimmo.widget.FlippableImage;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class Player extends LayoutTable {
    private static Vector2 gravity = new Vector2(0, -10);
    private BaseScreen game;
    private SpikesLogic logic;

    public Vector2 velocity;
    public int bounces;
    private boolean jumpRequested;

    private FlippableImage sprite;
    private AnimatedImage fire;

    private HitPolygon hitbox;

    public Player(BaseScreen game, SpikesLogic logic) {
        this.game = game;
        this.logic = logic;

        setSize(40, 40);

        sprite = new FlippableImage(AtlasManager.findRegion("player"));
        sprite.setPosition((getWidth() / 2) - (sprite.getWidth() / 2), (getHeight() / 2) - (sprite.getHeight() / 2));
        addActor(sprite);

        hitbox = new HitPolygon(getX(), getY(), getWidth(), getHeight());

        fire = new AnimatedImage(0.15f, AtlasManager.findRegions("fire"), PlayMode.LOOP);
        addActor(fire);

        // restart must run after fire is created because it positions fire. It is also what first
        // assigns velocity, which act reads.
        restart();
    }

    @Override
    public final void act(float delta) {
        super.act(delta);

        // Taps are latched and applied here, so several taps in one frame give a single jump. The
        // jump sets vertical speed to 10 whatever the current motion.
        if (jumpRequested) {
            velocity.y = 10;
            jumpRequested = false;
        }

        // Rising uses four times the falling gravity. After a jump, vy drops from 10 to 0 in 0.25
        // s, climbing 60*10*0.25/2 = 75 units, then falls under the weaker pull.
        if (velocity.y <= 0) {
            velocity.add(gravity.x * delta, gravity.y * delta);
        } else {
            velocity.add(gravity.x * delta, gravity.y * 4 * delta);
        }

        // Velocity is scaled by 60 per second, so the starting vx of -5 moves the player 300 units
        // per second leftward.
        setPosition(getX() + (velocity.x * 3 * 20 * delta), getY() + (velocity.y * 3 * 20 * delta));

        // detect wall hits
        if (getX() < 0) {
            setX(0);
            velocity.x = -velocity.x;
            bounces++;
            // bounces is incremented first, so SpikeColumn.show sees the updated count when
            // choosing how many spikes to place.
            logic.onPlayerWallHit(true);
            game.addScores(ScoresReward.SPIKES_PER_HIT_WALL);
            mirrorChildren();
        }

        if (getX()+getWidth() > SpikesScreen.screenWidth) {
            setX(SpikesScreen.screenWidth-getWidth());
            velocity.x = -velocity.x;
            bounces++;
            logic.onPlayerWallHit(false);
            game.addScores(ScoresReward.SPIKES_PER_HIT_WALL);
            unmirrorChildren();
        }
    }

    @Override
    public final void setX(float x) {
        super.setX(x);
        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public final void setY(float y) {
        super.setY(y);
        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public final void setWidth(float width) {
        super.setWidth(width);
        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public final void setHeight(float height) {
        super.setHeight(height);
        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
    }

    public final void restart() {
        velocity = new Vector2(-5, 0);
        bounces = 0;
        jumpRequested = false;

        // Unmirrored matches the leftward start velocity, the same state a right-wall hit leaves.
        unmirrorChildren();

        fire.setPosition(getWidth()-fire.getWidth(), -fire.getHeight());
    }

    public final void jump() {
        if (!jumpRequested) {
            jumpRequested = true;
        }
    }

    public final HitPolygon getHitbox() {
        hitbox.updateRectangle(getX(), getY(), getWidth(), getHeight());
        return hitbox;
    }
}
