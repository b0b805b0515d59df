package com.dalbelia.kimmo.d.platformer.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.ParallaxBackground;
import com.dalbelia.kimmo.d.platformer.PlatformerScreen;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.proguard.minigames.platformer.data.TerrainData;

/**
 * Runs the platformer. It moves six segments between the pool and the active list, and handles
 * landing, input, score and speed-up. Hazards end the game.
 */
public final class PlatformerController implements PlatformerListener {
    private PlatformerScreen screen;

    // Terrain & segments
    private static float[] groundLevels = new float[]{
        -160, -120, -80, -40, 0
    };
    /**
     * Chosen from groundLevels, whose values are 40 apart. A new segment must differ from the
     * previous one by 40 to 80, which is one or two levels.
     */
    private float groundY;
    private Array<PlatformSegment> activeSegments;
    private Array<PlatformSegment> pool;
    private TerrainData terrain;

    // Level condition checking
    private Rectangle overlap;
    private boolean onGround;
    private float speedTimer;
    private float speed;

    // Background
    private ParallaxBackground background;
    
    // Hud
    private float meterTimer;
    private MultiplierHud multiplierHud;

    // Player
    private Player player;

    public PlatformerController(PlatformerScreen screen) {
        this.screen = screen;

        // Initialize variables
        this.overlap = new Rectangle();
        this.speedTimer = 0;
        // -15, multiplied by 20 per second, scrolls segments at 300 units per second. restart()
        // resets speed to the same value.
        this.speed = -15;
        // meterTimer adds |speed| * delta each frame. At speed -15 it reaches 10 in about 0.67 s,
        // which awards one PLATFORMER_PER_METER score.
        this.meterTimer = 0;

        // Initialize background
        this.background = new ParallaxBackground(-50, "background_v01");
        this.screen.backdrop.addActor(this.background);
        // Keeps the background behind everything else in the background layer.
        this.background.toBack();

        // Initialize player
        this.player = new Player(this);

        // Initialize terrain
        Json json = new Json();
        // Reads plain JSON without class tags, and skips unknown fields in ground.json.
        json.setTypeName(null);
        json.setUsePrototypes(false);
        json.setIgnoreUnknownFields(true);
        json.setOutputType(JsonWriter.OutputType.json);
        this.terrain = json.fromJson(TerrainData.class, Gdx.files.internal("data/minigames/platformer/ground.json"));

        // Initialize object pools
        this.pool = new Array<PlatformSegment>();
        // Two segments each of terrain 1, 2 and 3. The start segment is pool.first(), and later
        // segments are drawn from the pool at random.
        this.pool.add(new PlatformSegment(this.terrain.getObjectData(1), this, player));
        this.pool.add(new PlatformSegment(this.terrain.getObjectData(1), this, player));
        this.pool.add(new PlatformSegment(this.terrain.getObjectData(2), this, player));
        this.pool.add(new PlatformSegment(this.terrain.getObjectData(2), this, player));
        this.pool.add(new PlatformSegment(this.terrain.getObjectData(3), this, player));
        this.pool.add(new PlatformSegment(this.terrain.getObjectData(3), this, player));

        // Initialize active terrain
        this.activeSegments = new Array<PlatformSegment>();
        // Order matters: peek() must return the rightmost segment when the next one is chained on.
        this.activeSegments.ordered = true;
        placeStartSegment();

        // Position player starting at the beginning of a terrain
        float segmentY = activeSegments.first().getY();
        // The player starts at x 250, standing on top of the start segment.
        player.setPosition(250, segmentY + activeSegments.first().getHeight());
        player.state = PlayerState.RUNNING;
        this.screen.leftPanel.addActor(player);

        // Initialize HUD
        this.multiplierHud = new MultiplierHud(1);
        // Centred horizontally, 10 units below the top of the HUD layer.
        this.multiplierHud.setX(this.screen.contentPanel.getWidth() / 2 - multiplierHud.getWidth() / 2);
        this.multiplierHud.setY(this.screen.contentPanel.getHeight() - this.multiplierHud.getHeight() - 10);
        this.screen.contentPanel.addActor(this.multiplierHud);

        // Update terrain player object with the player object itself
        for (PlatformSegment segment : pool) {
            segment.setPlayer(player);
        }

        for (PlatformSegment segment : activeSegments) {
            segment.setPlayer(player);
        }
    }

    @Override
    public void onSegmentPassed(PlatformSegment segment) {
        // Detached from the stage, dropped from the active list and returned to the pool for
        // reuse.
        segment.remove();
        activeSegments.removeValue(segment, false);
        pool.add(segment);
    }

    @Override
    public void onPlayerFell() {
        this.screen.gameOver();
    }

    @Override
    public void onCoinCollected() {
        // Explicitly play a sound FX
        SoundManager.playCoinsEarned();

        // Award coins
        this.screen.addCoins(CoinsReward.PLATFORMER_PER_COIN);
    }

    @Override
    public void onWolfHit() {
        this.screen.gameOver();
    }

    @Override
    public void onTrapHit() {
        this.screen.gameOver();
    }

    public void update(float delta) {
        // Reset every frame; set to true only if some segment is landed on.
        onGround = false;

        // Test player land on terrain
        for (PlatformSegment segment : activeSegments) {
            // If the segment intersects with our player
            if (Intersector.intersectRectangles(player.getBounds(), segment.getBounds(), overlap)) {
                // If we're landing on the segment
                if (overlap.y + overlap.height < player.getBounds().y + player.getBounds().height) {
                    player.landOn(segment.getY() + segment.getHeight());
                    onGround = true;
                }
                // If we've hit the wall
                else if (overlap.x > player.getBounds().x) {
                    // Running into the side of a segment ends the game.
                    this.screen.gameOver();
                }
            }
        }

        // Did we fall off the terrain? (unless boosting)
        if (!onGround && player.state != PlayerState.BOOSTING) {
            // Boosting keeps its state in the air; any other unsupported state becomes FALLING.
            player.state = PlayerState.FALLING;
        }

        // Pass player jump fuel to HUD
        this.multiplierHud.update(player.jumpFuel);

        // - Handle user input
        // Transform touched position to relative position
        this.screen.tmpVector.x = Gdx.input.getX();
        this.screen.tmpVector.y = Gdx.input.getY();
        // Converts the screen pixels to camera coordinates before comparing them with half the
        // screen width.
        KimmoGame.camera.unproject(this.screen.tmpVector);

        // Is someone touching the screen?
        if (Gdx.input.isTouched()) {
            // If they touched the left side of the screen
            if (this.screen.tmpVector.x <= this.screen.getWidth() / 2 && player.state == PlayerState.RUNNING) {
                // A touch on the left half jumps, but only from RUNNING. A touch on the right half
                // hovers from any state while fuel lasts.
                player.jump();
            } else if (this.screen.tmpVector.x > this.screen.getWidth() / 2) {
                player.hover(delta);
            }
        }

        // Increase our timer based on how far we moved
        this.meterTimer += Math.abs(speed * delta);

        // Once our meter timer ticks
        if (this.meterTimer >= 10) {
            // Reset timer
            this.meterTimer = 0;

            // Award player meters travelled
            this.screen.addScores(ScoresReward.PLATFORMER_PER_METER);
        }

        // Should we start a new segment?
        if (activeSegments.size <= 3) {
            // Three or fewer active segments trigger a refill, one per frame. Segments are
            // appended in order, so peek() is the rightmost.
            PlatformSegment last = activeSegments.peek();

            // Get one from the pool, randomly
            PlatformSegment next = pool.get(MathUtils.random(0, pool.size - 1));
            activeSegments.add(next);
            pool.removeValue(next, false);

            // Place it next to the previous, possibly with space between
            if (MathUtils.random(1, 10) <= 4) {
                // 40% chance of a gap of 160 to 240 units after the previous segment; otherwise
                // the new segment butts against it.
                next.setX(MathUtils.random(160.0f, 240.0f) + last.getX() + last.getWidth());
            } else {
                next.setX(last.getX() + last.getWidth());
            }

            do {
                // Retries until the height differs from the previous one by 40 or 80. This always
                // ends, because every level has a neighbour 40 away.
                groundY = groundLevels[MathUtils.random(0, groundLevels.length - 1)];
            } while (Math.abs(last.getY() - groundY) < 40 || last.getY() == groundY || Math.abs(last.getY() - groundY) > 80);

            next.setY(groundY);
            // spawnObstacles() sets speed back to -15 through restart(); the loop below applies
            // the current speed again in the same frame.
            next.setSpeed(speed);
            next.spawnObstacles();

            this.screen.leftPanel.addActor(next);
        }

        // Increase the speed once the timer runs out
        this.speedTimer += delta;

        // How quickly should the segments move?
        for (PlatformSegment active : activeSegments) {
            // speed drops by 1 each time speedTimer reaches 10, and stops after passing -40 (the
            // last step goes to -41). The background speeds up in step.
            if (this.speedTimer >= 10 && speed >= -40) {
                this.speedTimer = 0;
                this.speed--;

                // Speed up background
                this.background.slowDown(-1.0f);
            }

            active.setSpeed(speed);
        }
    }

    public void restart() {
        // Place all segments back in the pool
        for (PlatformSegment active : activeSegments) {
            // After recycling, the pool order changes, so placeStartSegment may take any terrain
            // type.
            pool.add(active);
            active.remove();
        }

        // Clear active segments
        activeSegments.clear();

        // Place starting segment
        placeStartSegment();

        // Reset player
        player.restart();

        // Set player position
        float segmentY = activeSegments.first().getY();
        // Same start position as in the constructor.
        player.setPosition(250, segmentY + activeSegments.first().getHeight());

        // Reset speed variables
        this.speedTimer = 0;
        this.speed = -15;

        // Reset our meter
        this.meterTimer = 0;

        // Reset the background
        this.background.restart();
    }

    private void placeStartSegment() {
        // Takes the first pooled segment, clears its obstacles and places it at x 0 on a random
        // ground level. The start segment never gets obstacles.
        PlatformSegment segment = pool.first();
        pool.removeValue(segment, false);
        activeSegments.add(segment);
        segment.restart();
        segment.setX(0);
        segment.setY(groundLevels[MathUtils.random(0, groundLevels.length - 1)]);
        this.screen.leftPanel.addActor(segment);
    }
}
