/*
 * Runs a Spikes round inside the screen's leftPanel. The constructor builds panels, both columns,
 * the player and the coin. Each update tests the player against the panels, the spikes of the
 * column ahead and the coin, spawns fading trail images and re-places a collected coin. Player
 * calls onPlayerWallHit, and Track actions call back into removeTrack. Spike hitboxes add their
 * column's offset so all boxes compare in leftPanel coordinates.
 */
package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.spikes.SpikesScreen;

public class SpikesLogic {
    private SpikesScreen screen;

    private TopPanel topPanel;
    private BottomPanel bottomPanel;
    private LeftSpikeColumn leftColumn;
    private RightSpikeColumn rightColumn;
    private Player player;

    private CoinIcon coin;
    private float coinTimer;
    private boolean coinCollected;

    private float elapsed = 0.0F;
    private float trackTimer;

    private final Pool<Track> trackPool;
    private final Array<Track> tracks;

    public SpikesLogic(SpikesScreen screen) {
        this.screen = screen;

        // 0.1 does not pass the greater-than test, so the first update only adds delta. The first
        // track spawns on the following frame.
        trackTimer = 0.1f;

        tracks = new Array<Track>();
        trackPool = new TrackPool(this);

        // panels
        topPanel = new TopPanel();
        topPanel.setY(screen.getHeight() - topPanel.getHeight());
        screen.leftPanel.addActor(topPanel);

        bottomPanel = new BottomPanel();
        screen.leftPanel.addActor(bottomPanel);

        // columns
        leftColumn = new LeftSpikeColumn(this);
        // Both columns rest just outside the play area and above the bottom panel, so show slides
        // them 25 units into view.
        leftColumn.setX(-leftColumn.getWidth());
        leftColumn.setY(bottomPanel.getY()+bottomPanel.getHeight());
        screen.leftPanel.addActor(leftColumn);

        rightColumn = new RightSpikeColumn(this);
        rightColumn.setX(screen.leftPanel.getWidth());
        rightColumn.setY(bottomPanel.getY()+bottomPanel.getHeight());
        screen.leftPanel.addActor(rightColumn);

        // player
        player = new Player(screen, this);
        player.setPosition(screen.getWidth()/2, screen.getHeight()/2);
        screen.leftPanel.addActor(player);

        coin = new CoinIcon();
        placeCoin(true);
    }

    public void update(float delta) {
        // collisions
        if (Intersector.overlapConvexPolygons(player.getHitbox(), topPanel.getHitbox())
                || Intersector.overlapConvexPolygons(player.getHitbox(), bottomPanel.getHitbox())) {
            screen.gameOver();
        }

        // Only the column the player is moving toward is tested; the other one is being hidden by
        // onPlayerWallHit.
        if (player.velocity.x < 0) {
            for (Spike spike : leftColumn.spikes) {
                if (Intersector.overlapConvexPolygons(player.getHitbox(), spike.getHitbox())) {
                    screen.gameOver();
                    break;
                }
            }
        } else {
            for (Spike spike : rightColumn.spikes) {
                if (Intersector.overlapConvexPolygons(player.getHitbox(), spike.getHitbox())) {
                    screen.gameOver();
                    break;
                }
            }
        }

        if (Intersector.overlapConvexPolygons(player.getHitbox(), coin.getHitbox())) {
            coin.clearActions();
            coin.addAction(Actions.forever(Actions.sequence(
                    Actions.moveBy(0, 20, 1, Interpolation.pow2Out),
                    Actions.moveBy(0, -20, 1, Interpolation.pow2Out)
            )));
            // move the hitbox off screen until the coin is placed again
            coin.setPosition(-100, -100);
            // remove alone would not stop the overlap test above, which reads the hitbox every
            // frame. setPosition parks that hitbox at (-100,-100) until placeCoin moves it.
            coin.remove();

            coinCollected = true;

            screen.addCoins(CoinsReward.SPIKES_COIN);
            SoundManager.playCoinsEarned();
        }

        //track spawning
        if (trackTimer > 0.1f) {
            Track track = trackPool.obtain();
            tracks.add(track);
            // The track sits at the player's right edge, vertically centred on the player's bottom
            // edge.
            track.setPosition(player.getX()+player.getWidth()-track.getWidth(), player.getY()-(track.getHeight() / 2));
            track.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.scaleTo(.5f, .5f, 0.75f, Interpolation.pow2Out),
                            Actions.fadeOut(0.75f, Interpolation.pow2Out)
                    ),
                    Actions.run(new RemoveTrackTask(track))
            ));

            screen.backdrop.addActor(track);
            trackTimer = 0.0f;
        } else {
            trackTimer += delta;
        }

        if (coinCollected) {
            if ((coinTimer += delta) >= 0f) {
                coinCollected = false;
                coinTimer = 0.0f;
                // A player x below 400 sends the coin to the right-edge band; otherwise it goes to
                // the left band.
                placeCoin(player.getX() < 400);
            }
        }
    }

    private void placeCoin(boolean right) {
        if (right == false) {
            // The left band spans one to three coin widths from the edge; the right band lies two
            // to four widths in from the panel's width. A 40-wide coin on the left lands between x
            // 40 and 120.
            coin.setX(MathUtils.random(coin.getWidth(), 3 * coin.getWidth()));
        } else {
            coin.setX(MathUtils.random(screen.leftPanel.getWidth() - 4 * coin.getWidth(), screen.leftPanel.getWidth() - 2 * coin.getWidth()));
        }

        coin.setY(MathUtils.random(bottomPanel.getY() + bottomPanel.getHeight() + 1.5f * coin.getHeight(),
                topPanel.getY() - 1.5f * coin.getHeight()));
        // Re-adds the coin that update removed on collection.
        screen.leftPanel.addActor(coin);
    }

    public void jump() {
        player.jump();
    }

    public void onPlayerWallHit(boolean leftWallHit) {
        if (leftWallHit) {
            // After a left-wall hit the player heads right, so the right column gets spikes sized
            // by the already incremented bounce count.
            leftColumn.hide();
            rightColumn.show(player.bounces);
        } else {
            leftColumn.show(player.bounces);
            rightColumn.hide();
        }
    }

    public void removeTrack(Track track) {
        // free resets the track, clearing its actions and restoring scale and alpha, before it is
        // dropped from the list and the backdrop.
        trackPool.free(track);
        tracks.removeValue(track, false);
        screen.backdrop.removeActor(track);
    }

    public void restart() {
        for (Track track : tracks) {
            trackPool.free(track);
            screen.backdrop.removeActor(track);
        }

        tracks.clear();

        coinTimer = 0.0f;
        coinCollected = false;

        trackTimer = 0.1f;

        player.restart();
        // Set after player.restart, which does not move the player.
        player.setPosition(screen.getWidth()/2, screen.getHeight()/2);

        leftColumn.restart();

        rightColumn.restart();

        placeCoin(true);
    }
}
