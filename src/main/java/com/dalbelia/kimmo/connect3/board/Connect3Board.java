/*
 * Holds a 9x9 grid of 50 px tiles and runs the cascade loop. Each frame, while unlocked,
 * MatchFinder clears lines, surviving tiles are pulled down into holes, and once no tile is
 * animating, empty cells are refilled with new tiles that start above the board. animatingCount
 * and pendingCount form the lock. They rise here when a tile starts moving, and nothing in this
 * class lowers them. Swaps are checked through trySwapRowMatch and trySwapColumnMatch, and pooled
 * effects go back to their pool by name in onEffectComplete.
 */
package com.dalbelia.kimmo.connect3.board;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.connect3.Connect3Game;
import com.dalbelia.kimmo.widget.Effect;
import com.dalbelia.kimmo.widget.GiftListener;
import com.dalbelia.kimmo.widget.LayoutTable;

import java.util.Iterator;

/**
 * The Board is the main entity for this game. It has 2 layers.
 * A {@code InputOverlay} layer and a {@code TileLayer}. It also holds a grid of references
 * to the tiles.
 */
public final class Connect3Board extends LayoutTable implements Disposable, GiftListener {

    private Label inputOverlay;
    /**
     * The number of tile moves started by this board that have not yet been counted off. Any
     * nonzero value locks matching, gravity and input.
     */
    protected int animatingCount = 0;
    /**
     * A second lock counter; this class only reads it.
     */
    protected int pendingCount = 0;

    /** The Connect3 game screen. */
    protected Connect3Game game;

    private MatchFinder matchFinder;

    public LayoutTable tileLayer;

    /**
     * Indexed [column][row]. Row 0 is at the bottom (y * 50), and tiles fall toward lower rows.
     * Null marks an empty cell.
     */
    public Tile[][] tiles;

    /**
     * Cell coordinates written by BoardTouchListener.
     */
    GridPoint touchStart;
    GridPoint touchEnd;

    /**
     * The tiles and origin cell of the most recent swap attempt, set by BoardTouchListener.
     */
    Tile firstTile;
    Tile secondTile;
    GridPoint swapOrigin;
    /**
     * Scratch counter of consecutive equal pairs, shared by the two swap checks.
     */
    private int runLength;

    /**
     * Every spawned tile is added here. Nothing in this class removes one.
     */
    private ObjectSet<Tile> liveTiles;
    protected final Pool<Tile> tilePool;

    protected final ObjectSet<Effect> starEffects;
    protected final Pool<Effect> starPool;

    protected final ObjectSet<Effect> comboEffects;
    protected final Pool<Effect> comboPool;

    public Connect3Board(Connect3Game game) {
        this.game = game;
        this.matchFinder = new MatchFinder(this);
        tiles = new Tile[9][9];
        touchStart = new GridPoint();
        touchEnd = new GridPoint();

        setWidth(450.0f);
        setHeight(450.0f);

        liveTiles = new ObjectSet<Tile>(81);
        tilePool = new TilePool(this, 81);

        starEffects = new ObjectSet<Effect>();
        starPool = new StarsEffectPool(this);
        // Prewarms the star pool: it obtains 18 effects and frees them again. The set keeps the
        // references so dispose can reach them.
        for (int i = 0; i < 18; i++) {
            starEffects.add(starPool.obtain());
        }
        for (Iterator iter = starEffects.iterator(); iter.hasNext();) {
            Effect effect = (Effect) iter.next();
            starPool.free(effect);
        }

        // Prewarms two combo effects the same way. Effects spawned later are also added to
        // comboEffects, for the same reason.
        comboEffects = new ObjectSet<Effect>();
        comboPool = new ComboEffectPool(this);
        for (int i = 0; i < 2; i++) {
            comboEffects.add(comboPool.obtain());
        }
        for (Iterator iter = comboEffects.iterator(); iter.hasNext();) {
            Effect effect = (Effect) iter.next();
            comboPool.free(effect);
        }

        // Cell backgrounds are added before tileLayer, so tiles draw on top of them.
        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 9; y++) {
                Image cell = new Image(AtlasManager.findRegion("cell_background"));
                cell.setX(x * 50);
                cell.setY(y * 50);
                addActor(cell);
                tiles[x][y] = null;
            }
        }

        tileLayer = new LayoutTable();
        tileLayer.setWidth(getWidth());
        tileLayer.setHeight(getHeight());
        addActor(tileLayer);

        // Fills row by row from the bottom, left to right, so the two cells to the left and the
        // two below are already set when a type is chosen. A type from 1 to 5 is rerolled until it
        // would not make three. For example, if cells (0,0) and (1,0) are both type 3, type 3 is
        // rejected at (2,0).
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                if (tiles[x][y] == null) {
                    int type;
                    do {
                        type = MathUtils.random(1, 5);
                    } while (!isSafeHorizontal(x, y, type) || !isSafeVertical(x, y, type));
                    // Starts each tile one board height above its cell: the tile for row 0 starts
                    // at y 450, and the tile for row 8 at y 850.
                    spawnTile(type, x * 50, (y + 9) * 50, x, y, false);
                }
            }
        }

        // An empty-text label covering the whole board is added last, so it sits on top and
        // receives all touches.
        inputOverlay = new Label("", CompatUtils.createMediumLabelStyle(Color.BLACK));
        inputOverlay.setSize(450.0f, 450.0f);
        inputOverlay.addListener(new BoardTouchListener(this));
        addActor(inputOverlay);
    }

    @Override
    public final void act(float delta) {
        super.act(delta);

        if (!isLocked()) {

            matchFinder.findMatches();

            // Finds holes and pulls any tiles above them onto the hole.
            for (int x = 0; x < 9; x++) {
                for (int y = 0; y < 9; y++) {
                    if (tiles[x][y] == null) {
                        // Pulls each empty row down to the nearest tile above it in the same
                        // column. With tiles at rows 0 and 2 and a hole at 1, the tile at row 2
                        // moves to row 1 and row 2 becomes empty. The tile's column field is
                        // unchanged, so the move target is its own column at the new row.
                        for (int row = 0; row < 9; row++) {
                            if (tiles[x][row] == null) {
                                for (int j = row; j < 9; j++) {
                                    if (tiles[x][j] != null) {
                                        animatingCount++;
                                        tiles[x][row] = tiles[x][j];
                                        tiles[x][j] = null;

                                        Tile tile = tiles[x][row];

                                        // Start moving animation
                                        tile.addAction(Actions.sequence(
                                                Actions.moveTo(tile.x * tile.getWidth(), row * tile.getHeight(),
                                                        0.75f, Interpolation.bounceOut),
                                                Actions.run(new MoveEndRow(tile, row))));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs after findMatches, so markSpecial sees a falling flag for at most one unlocked
            // frame before it is cleared.
            for (int x = 0; x < 9; x++) {
                for (int y = 0; y < 9; y++) {
                    if (tiles[x][y] != null) {
                        tiles[x][y].falling = false;
                    }
                }
            }
        }

        // Fills empty cells with new tiles dropped from above the board
        if (animatingCount == 0) {
            for (int x = 0; x < 9; x++) {
                for (int y = 0; y < 9; y++) {
                    if (tiles[x][y] == null) {
                        // Stacks the new tiles in column order above the board. Holes at rows 6, 7
                        // and 8 spawn at y 450, 500 and 550, so they keep their order as they
                        // fall. After the first hole, the whole column above it is filled, so
                        // later y values find nothing.
                        int dropIndex = 0;
                        for (int row = y; row < 9; row++) {
                            if (tiles[x][row] == null) {
                                dropIndex++;
                                int type;
                                do {
                                    type = MathUtils.random(1, 5);
                                } while (!isSafeHorizontal(x, row, type) || !isSafeVertical(x, row, type));
                                spawnTile(type, x * 50, (dropIndex + 9 - 1) * 50, x, row, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops touches from reaching the children if this layer is locked/frozen.
     * This makes the layer "click-through" while it is locked.
     */
    @Override
    public final Actor hit(float x, float y, boolean touchable) {
        // Because the input overlay is a child, returning null here blocks swipes while the board
        // is locked.
        if (isLocked()) {
            return null;
        }
        return super.hit(x, y, touchable);
    }

    @Override
    public final void dispose() {
        // Disposes every effect tracked in the two sets, whether it is pooled or on screen.
        for (Iterator iter = starEffects.iterator(); iter.hasNext();) {
            Effect effect = (Effect) iter.next();
            effect.dispose();
        }
        for (Iterator iter = comboEffects.iterator(); iter.hasNext();) {
            Effect effect = (Effect) iter.next();
            effect.dispose();
        }
    }

    @Override
    public final void onEffectComplete(Effect effect) {
        // The name was given by the pool's newObject, and it routes the effect back to the
        // matching pool. An effect with any other name is only removed.
        removeActor(effect);
        if (effect.getName().equals("stars")) {
            starPool.free(effect);
        } else if (effect.getName().equals("combo")) {
            comboPool.free(effect);
        }
    }

    private boolean isLocked() {
        // Locks for good once the game has ended.
        return animatingCount != 0 || pendingCount != 0 || game.isEnded();
    }

    /**
     * Swaps the two tiles in the grid only, so firstTile sits in secondTile's cell. It then scans
     * that row for two consecutive equal pairs of the type now there, which is three in a row. For
     * types 5,4,4,4 at columns 0 to 3, the pairs at i=1 and i=2 bring runLength to 2 and it
     * returns true. Any such run in the row counts.
     */
    final boolean trySwapRowMatch(Tile firstTile, Tile secondTile) {
        runLength = 0;
        swapTiles(firstTile, secondTile);
        for (int i = 0; i < 8; i++) {
            if (tiles[i][secondTile.y].type == tiles[secondTile.x][secondTile.y].type &&
                    tiles[i + 1][secondTile.y].type == tiles[secondTile.x][secondTile.y].type) {
                runLength++;
            } else {
                runLength = 0;
            }
            if (runLength >= 2) {
                restoreTiles(firstTile, secondTile);
                return true;
            }
        }
        // The argument order does not matter: each tile is written back to the cell its own x and
        // y name, so both restore calls undo the swap.
        restoreTiles(secondTile, firstTile);
        return false;
    }

    /**
     * The same check as trySwapRowMatch, scanning the column of secondTile's cell instead.
     */
    final boolean trySwapColumnMatch(Tile firstTile, Tile secondTile) {
        runLength = 0;
        swapTiles(firstTile, secondTile);
        for (int i = 0; i < 8; i++) {
            if (tiles[secondTile.x][i].type == tiles[secondTile.x][secondTile.y].type &&
                    tiles[secondTile.x][i + 1].type == tiles[secondTile.x][secondTile.y].type) {
                runLength++;
            } else {
                runLength = 0;
            }
            if (runLength >= 2) {
                restoreTiles(firstTile, secondTile);
                return true;
            }
        }
        restoreTiles(secondTile, firstTile);
        return false;
    }

    /**
     * sx and sy are the pixel start position, and x and y the target cell. The grid entry is set
     * at once, so later isSafe checks see this tile. Each spawn adds one to animatingCount.
     */
    private void spawnTile(int type, int sx, int sy, int x, int y, boolean falling) {
        Tile tile = tilePool.obtain();
        tile.placeTile(type, x, y, falling);
        tile.setPosition(sx, sy);
        tiles[x][y] = tile;
        animatingCount++;
        liveTiles.add(tile);
        tileLayer.addActor(tile);
        tiles[x][y] = tile;
    }

    /**
     * Returns false only when the two cells to the left both hold this type. When x is 0 or 1 it
     * returns true before indexing a negative column.
     */
    private boolean isSafeHorizontal(int x, int y, int type) {
        return x <= 1 || tiles[x - 1][y] == null || tiles[x - 2][y] == null ||
                tiles[x - 1][y].type != type || tiles[x - 2][y].type != type;
    }

    /**
     * The same check against the two cells below.
     */
    private boolean isSafeVertical(int x, int y, int type) {
        return y <= 1 || tiles[x][y - 1] == null || tiles[x][y - 2] == null ||
                tiles[x][y - 1].type != type || tiles[x][y - 2].type != type;
    }

    /**
     * Swaps only the grid entries. The tiles keep their own x and y, which restoreTiles relies on.
     */
    private void swapTiles(Tile firstTile, Tile secondTile) {
        tiles[firstTile.x][firstTile.y] = secondTile;
        tiles[secondTile.x][secondTile.y] = firstTile;
    }

    private void restoreTiles(Tile firstTile, Tile secondTile) {
        tiles[firstTile.x][firstTile.y] = firstTile;
        tiles[secondTile.x][secondTile.y] = secondTile;
    }
}
