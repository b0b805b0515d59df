package com.dalbelia.kimmo.d.platformer.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.game.GameScreen;
import com.dalbelia.kimmo.proguard.minigames.platformer.data.PlatformData;
import com.dalbelia.kimmo.resources.AtlasManager;

/**
 * One scrolling chunk of terrain built from a tile grid. It owns a fixed set of obstacles that
 * spawnObstacles re-places each time the segment is reused.
 */
public final class PlatformSegment extends Table {
    private PlatformerListener listener;

    private Array<GameScreen> coins;
    private Array<Wolf> wolves;
    private Rectangle bounds;
    private float speed;

    private PowerUp powerUp;
    private Wolf wolfThree;
    private Wolf wolfTwo;
    private Wolf wolfOne;
    private Trap trap;
    private ChildActor coinTwo;
    private ChildActor coinOne;

    private Player player;

    public PlatformSegment(PlatformData segmentData, PlatformerListener callback, Player masterPlayer) {
        this.listener = callback;
        this.player = masterPlayer;

        int[][] rawData = segmentData.tiles;

        // For each row
        for (int row = 0, rows = rawData.length; row < rows; row++) {
            // For each cell
            for (int index : rawData[row]) {
                // Tiles are named tile_v plus the cell index. pad(-1) makes each cell overlap its
                // neighbours.
                add(new Image(AtlasManager.findRegion("tile_v" + index))).pad(-1);
            }

            row();
        }

        // pack() sizes the table to its tiles, and the bounds below take that width and height, so
        // pack() must run first.
        pack();

        bounds = new Rectangle(0, 0, this.getWidth(), this.getHeight());

        // Create objects
        this.coins = new Array<GameScreen>();
        this.wolves = new Array<Wolf>();
        // Obstacles are created once and reused. restart() detaches them rather than recreating
        // them.
        this.coinOne = new ChildActor();
        this.coinTwo = new ChildActor();
        this.trap = new Trap();
        this.wolfOne = new Wolf();
        this.wolfTwo = new Wolf();
        this.wolfThree = new Wolf();
        this.powerUp = new PowerUp();

        this.coins.add(coinOne);
        this.coins.add(coinTwo);

        this.wolves.add(wolfOne);
        this.wolves.add(wolfTwo);
        this.wolves.add(wolfThree);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // speed is negative while scrolling left; at -15 the segment moves 300 units per second.
        // Once x drops below -(width + 20), the segment reports itself passed every frame until
        // the listener detaches it.
        setX(getX() + speed * 20 * delta);

        // If the player is within x
        if (this.getX() <= player.getX() && this.getX() + this.getWidth() >= player.getX()) {
            // See if a wolf was hit
            for (Wolf wolf : wolves) {
                // If the wolf is on this segment
                if (wolf.hasParent()) {
                    // See if the wolf hit the player
                    if (Intersector.overlaps(player.getBounds(), wolf.getBounds())) {
                        // These checks run every frame while the player overlaps, so the listener
                        // can be notified repeatedly.
                        listener.onWolfHit();
                    }
                }
            }

            // Update all item objects
            for (GameScreen coin : coins) {
                // If this item is on this segment
                if (coin.hasParent()) {
                    // See if this item was hit
                    if (Intersector.overlaps(player.getBounds(), coin.getBounds())) {
                        // The coin is detached right after, so each coin pays out once per
                        // spawn.
                        listener.onCoinCollected();
                        // Remove this item
                        coin.remove();
                    }
                }
            }

            // If the trap is on this segment
            if (trap.hasParent()) {
                // See if the trap was hit
                if (Intersector.overlaps(player.getBounds(), trap.getBounds())) {
                    // Fires on every frame of overlap, not just once.
                    listener.onTrapHit();
                }
            }
        }

        // If this segment is beyond the face of the earth
        if (this.getX() <= -this.getWidth() - 20) {
            // Tell listener
            listener.onSegmentPassed(this);
        }
    }

    /**
     * Replaces the player that collisions are tested against.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public void restart() {
        // -15 matches the controller's starting speed. Detaching every obstacle means
        // spawnObstacles always starts from an empty segment.
        speed = -15;

        trap.remove();
        coinOne.remove();
        coinTwo.remove();
        wolfOne.remove();
        wolfTwo.remove();
        wolfThree.remove();
        powerUp.remove();
    }

    /**
     * Negative values scroll left; act multiplies the value by 20 per second.
     */
    public void setSpeed(float newSpeed) {
        speed = newSpeed;
    }

    public void spawnObstacles() {
        // Also resets speed to -15 through restart().
        restart();

        // Should we add a trap?
        if (MathUtils.random(1, 2) == 1) {
            // 50% chance of a trap on the top surface, with x between one trap width and the
            // segment width minus two trap widths.
            trap.setPosition(MathUtils.random(trap.getWidth(), this.getWidth() - trap.getWidth() * 2), this.getHeight());
            addActor(trap);
        }

        // Should we add an item?
        int itemType = MathUtils.random(1, 10);

        // If it's the single coin
        if (itemType <= 2) {
            // itemType 1-2 (20%) places one coin, 3-5 (30%) places both, and 6-10 (50%) places
            // none. Coin y runs from 40 above the surface up to 375, the player's ceiling.
            coinOne.setPosition(MathUtils.random(coinOne.getWidth(), this.getWidth() - coinOne.getWidth() * 2), MathUtils.random(this.getHeight() + 40, 375));
            addActor(coinOne);
        }
        // If it's both coins
        else if (itemType > 2 && itemType < 6) {
            for (GameScreen coin : coins) {
                coin.setPosition(MathUtils.random(coin.getWidth(), this.getWidth() - coin.getWidth() * 2), MathUtils.random(this.getHeight() + 40, 375));
                addActor(coin);
            }
        }

        // Should we add one, two or three wolves?
        int wolfType = MathUtils.random(1, 3);

        // One, two or three wolves are equally likely. Each stands on the top surface and gets a
        // new random speed.
        switch (wolfType) {
            case 1:
                wolfOne.setPosition(MathUtils.random(wolfOne.getWidth(), this.getWidth() - wolfOne.getWidth() * 2), this.getHeight());
                wolfOne.restart();
                addActor(wolfOne);
                break;
            case 2: // Add only two wolves
                // Uses the first two entries, wolfOne and wolfTwo.
                for (int index = 0; index < 2; index++) {
                    wolves.get(index).setPosition(MathUtils.random(wolves.get(index).getWidth(), this.getWidth() - wolves.get(index).getWidth() * 2), this.getHeight());
                    wolves.get(index).restart();
                    addActor(wolves.get(index));
                }
                break;
            case 3: // Add three total number of Wolves
                for (int index = 0; index < wolves.size; index++) {
                    wolves.get(index).setPosition(MathUtils.random(wolves.get(index).getWidth(), this.getWidth() - wolves.get(index).getWidth() * 2), this.getHeight());
                    wolves.get(index).restart();
                    addActor(wolves.get(index));
                }
                break;
        }
    }

    /**
     * Only the position is updated; the size stays fixed from pack() in the constructor.
     */
    public Rectangle getBounds() {
        bounds.x = this.getX();
        bounds.y = this.getY();

        return bounds;
    }
}
