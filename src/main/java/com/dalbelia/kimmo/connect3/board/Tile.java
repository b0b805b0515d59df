/*
 * A pooled scene2d actor that draws one board tile and animates its placement, slides, nudges,
 * removal and highlight. placeTile, slideToCell, nudge and collect each queue a move or a fade
 * followed by one of the end runnables. When the animation finishes, that runnable adjusts the
 * board's animatingCount or pendingCount and, for slides and removals, the board's tiles grid.
 * slideToCell and nudge raise pendingCount themselves, and collect raises animatingCount. reset
 * returns a freed tile to a detached, full-size, opaque state so the pool can hand it out again.
 */
package com.dalbelia.kimmo.connect3.board;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.Effect;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class Tile extends LayoutTable implements Poolable, Comparable {
    public int type;
    public int x;
    public int y;
    /**
     * Owning board. The end runnables reach its tiles grid, counters and tilePool through this
     * field.
     */
    Connect3Board spawner;
    public boolean highlighted;
    public boolean falling;
    public int matchGroup;
    private Image image;
    private TextureRegionDrawable drawable;
    private Effect effect;

    public Tile(Connect3Board spawner) {
        this.spawner = spawner;
        highlighted = false;
        matchGroup = 0;
        // Cell size in pixels. Placement and movement multiply grid coordinates by it, so cell (3,
        // 2) lands at pixel (150, 100).
        setSize(50, 50);

        image = new Image();
        addActor(image);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void reset() {
        // The pool calls this when a tile is freed, as RemoveEnd does. Clearing the actions first
        // keeps a queued end runnable from firing on a recycled tile. The instant scaleTo,
        // rotateTo and fadeIn undo the highlight pulse and the collect fade.
        clearActions();
        spawner.tileLayer.removeActor(this);
        highlighted = false;
        matchGroup = 0;
        image.clearActions();
        image.addAction(scaleTo(1f, 1f));
        image.addAction(rotateTo(0));
        addAction(fadeIn(0));
    }

    public void placeTile(int type, int x, int y, boolean bounceEffect) {
        this.type = type;
        this.x = x;
        this.y = y;
        falling = false;

        // The region name joins the type number, so type 3 loads "tile3". highlight later swaps in
        // the doubled name "tile33".
        drawable = new TextureRegionDrawable(AtlasManager.findRegion("tile" + type));
        image.setDrawable(drawable);
        image.setSize(drawable.getRegion().getRegionWidth(), drawable.getRegion().getRegionHeight());
        // Centres the image in the 50x50 cell. For example, a region 40 pixels wide gets an x
        // offset of 25 - 20 = 5.
        image.setPosition(getWidth() / 2f - image.getWidth() / 2f, getHeight() / 2f - image.getHeight() / 2f);

        // With bounce, the tile drops into its cell over 0.75 s. Otherwise moveTo has no duration,
        // so the tile snaps into place and MoveEnd runs right after. Both paths end by lowering
        // animatingCount.
        if (bounceEffect) {
            addAction(sequence(moveTo(x * getWidth(), y * getHeight(), 0.75f, Interpolation.bounceOut),
                                                                       run(new BounceLandEnd(this))));
        } else {
            addAction(sequence(moveTo(x * getWidth(), y * getHeight()),
                                                   run(new MoveEnd(this))));
        }
    }

    /**
     * x and y change at once, but SlideInEnd writes the tile into the grid only after the 0.25 s
     * move, and pendingCount stays raised until then.
     */
    public void slideToCell(int x, int y, boolean isGravity) {
        spawner.pendingCount++;
        this.x = x;
        this.y = y;
        falling = isGravity;
        addAction(sequence(moveTo(x * getWidth(), y * getHeight(), 0.25f, Interpolation.sineIn),
                                                                   run(new SlideInEnd(this))));
    }

    /**
     * Moves to the old cell and back to the current x and y, 0.25 s each way, without changing x
     * or y. SwapEnd lowers pendingCount after the full 0.5 s.
     */
    public void nudge(int oldx, int oldy) {
        spawner.pendingCount++;
        addAction(sequence(moveTo(oldx * getWidth(), oldy * getHeight(), 0.25f, Interpolation.pow3),
                           moveTo(x * getWidth(), y * getHeight(), 0.25f, Interpolation.pow3),
                                                                   run(new SwapEnd(this))));
    }

    public void collect() {
        // Scores are added on every call.
        spawner.game.addScores(ScoresReward.CONNECT_3_PER_TILE);
        // The fade and the effect start only when the tile has no running actions. A repeated call
        // during the fade therefore cannot queue a second RemoveEnd or raise animatingCount twice.
        if (getActions().size == 0) {
            spawner.animatingCount++;
            addAction(sequence(fadeOut(0.25f, Interpolation.pow3Out), run(new RemoveEnd(this))));
            // effect at the tile's centre
            effect = spawner.starPool.obtain();
            spawner.starEffects.add(effect);
            effect.reset();
            // Converts the cell centre to board-parent coordinates by adding the board's own
            // position. For cell (2, 1) that is board x + 125 and board y + 75.
            effect.setPosition(spawner.getX() + (this.x * getWidth()) + getWidth() / 2,
                                  spawner.getY() + (this.y * getHeight()) + getHeight() / 2);
            spawner.addActor(effect);
        }
    }

    /**
     * Plays a click, records the match group and swaps in the doubled-type image, which then
     * pulses.
     */
    public void highlight(int matchGroup) {
        SoundManager.playPopClick();
        highlighted = true;
        this.matchGroup = matchGroup;

        drawable = new TextureRegionDrawable(AtlasManager.findRegion("tile" + type + type));
        image.setDrawable(drawable);
        image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
        // Each pulse cycle lasts 4 s: grow to scale 1 over 1 s, hold for 2 s, then shrink to 0.7
        // over 1 s. It repeats until reset clears the image's actions.
        image.addAction(
                forever(sequence(scaleTo(1f, 1f, 1f, Interpolation.pow2In),
                                 delay(2f),
                                 scaleTo(0.7f, 0.7f, 1f, Interpolation.pow2Out)))
        );
    }

    @Override
    public boolean equals(Object o) {
        // Two tiles are equal when their cell and type match, whatever their animation or
        // highlight state.
        if (o instanceof Tile) {
            Tile comparer = (Tile) o;
            return x == comparer.x && y == comparer.y && type == comparer.type;
        }
        return false;
    }

    @Override
    public String toString() {
        return "hash: " + hashCode() + " x: " + x + " y: " + y + " type: " + type;
    }

    @Override
    public int compareTo(Object o) {
        // Tiles in the same column return -1 when this tile's y is larger and 1 when it is
        // smaller. Tiles in the same row compare x the same way. The same cell, or a tile
        // differing in both x and y, gives 0, and a non-Tile argument gives 1.
        int result = 1;
        if (o instanceof Tile) {
            Tile tile = (Tile) o;
            if (this.x == tile.x && this.y == tile.y) {
                result = 0;
            } else if (this.x == tile.x && this.y != tile.y) {
                if (this.y > tile.y) {
                    result = -1;
                }
            } else if (this.x != tile.x && this.y == tile.y) {
                if (this.x > tile.x) {
                    result = -1;
                }
            } else {
                result = 0;
            }
        }
        return result;
    }
}
