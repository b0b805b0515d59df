/*
 * Scans the board's grid for runs of three or more tiles of one type (types 1 to 5) and keeps each
 * run as a set, skipping runs that contain, or are contained in, one already found. It then clears
 * the runs, shows a combo banner when there are several, fires line or cross effects from
 * highlighted tiles, and reports scores to the game. Connect3Board.act calls findMatches on each
 * unlocked frame. The board's comboPool and comboEffects are shared with it, and ComboHideTask
 * clears activeComboImage.
 */
package com.dalbelia.kimmo.connect3.board;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.Effect;

import java.util.Iterator;
import java.util.TreeSet;

public final class MatchFinder {

    /**
     * Each group is a TreeSet, so Tile's natural ordering decides both the iteration order and
     * what counts as a duplicate within a group.
     */
    private Array<TreeSet<Tile>> matchGroups;
    private Image combo1Image;
    private Image combo2Image;

    /**
     * Non-null while a banner is on screen, so only one banner shows at a time.
     */
    Image activeComboImage;

    /**
     * Reused for the names of the two emitters to enable.
     */
    private String[] directionLabels = new String[2];

    Connect3Board board;

    public MatchFinder(Connect3Board board) {
        this.board = board;
        matchGroups = new Array<TreeSet<Tile>>();
        combo1Image = new Image(AtlasManager.findRegion("combo1"));
        combo2Image = new Image(AtlasManager.findRegion("combo2"));
    }

    // Collects horizontal and vertical runs of three or more equal tiles, then clears and rewards them.
    protected final void findMatches() {
        matchGroups.clear();
        for (int y = 0; y < 9; y++) {
            for (int j = 1; j <= 5; j++) {
                // A run starting at column 7 or 8 can hold at most two tiles, so the scan stops at
                // 6.
                for (int x = 0; x < 7; x++) {
                    if (board.tiles[x][y] == null || board.tiles[x][y].type != j) {
                        continue;
                    }
                    TreeSet<Tile> line = new TreeSet<Tile>();
                    // Extends the run until the grid edge, an empty cell or a different type.
                    for (int k = x; k < 9; k++) {
                        if (board.tiles[k][y] == null || board.tiles[k][y].type != j) {
                            break;
                        }
                        line.add(board.tiles[k][y]);
                    }
                    // Sub-runs starting further right are skipped by the containment test. For a
                    // type-2 run at columns 0 to 4, starting at x=0 adds all 5 tiles, while
                    // starting at x=1 (4 tiles) or x=2 (3 tiles) finds a subset of that group and
                    // is not added.
                    if (line.size() >= 3) {
                        boolean addLine = true;
                        for (TreeSet<Tile> test : matchGroups) {
                            if (test.size() >= line.size()) {
                                if (containsLine(test, line)) {
                                    addLine = false;
                                }
                            } else if (containsLine(line, test)) {
                                addLine = false;
                            }
                        }
                        if (addLine) {
                            matchGroups.add(line);
                        }
                    }
                }
            }
        }
        // Column runs go through the same test against row groups. An L or T shape that shares one
        // tile is contained in neither direction, so both lines are kept.
        for (int x = 0; x < 9; x++) {
            for (int j = 1; j <= 5; j++) {
                collectColumnMatches(x, j);
            }
        }
        if (matchGroups.size > 0) {
            // The banner appears only when two or more groups are found in the same pass.
            if (matchGroups.size > 1) {
                int animType = MathUtils.random(1, 2);
                if (activeComboImage == null) {
                    activeComboImage = animType == 1 ? combo1Image : combo2Image;
                    activeComboImage.clearActions();
                    // The divisors are drawn independently from 2 to 4. For example, 450 / 3 minus
                    // an image width w / 2 places the banner at 150 - w/2.
                    float startX = board.getWidth() / MathUtils.random(2, 4) - activeComboImage.getWidth() / MathUtils.random(2, 4);
                    float startY = board.getHeight() / MathUtils.random(2, 4) - activeComboImage.getHeight() / MathUtils.random(2, 4);
                    activeComboImage.setPosition(startX, startY);
                    // Tilts the banner to a random angle between -15 and 15, raises it 100 px over
                    // 2 seconds while fading it out, then hands it to ComboHideTask.
                    activeComboImage.addAction(Actions.sequence(
                            Actions.parallel(Actions.rotateTo(0.0f), Actions.rotateTo(MathUtils.random(-15, 15)), Actions.fadeIn(0.0f),
                                    Actions.moveBy(0.0f, 100.0f, 2.0f, Interpolation.pow4Out), Actions.fadeOut(2.0f, Interpolation.pow4In)),
                            Actions.run(new ComboHideTask(this))));
                    board.addActor(activeComboImage);
                }
            }
            for (TreeSet<Tile> chain : matchGroups) {
                // The first tile in the set's order whose highlighted flag is set, or null.
                Tile specialTile = findSpecialTile(chain);
                // A run longer than three with no highlighted tile marks one tile instead of
                // firing an effect. clearMatch then skips any tile whose highlighted flag is set.
                if (chain.size() > 3 && specialTile == null) {
                    markSpecial(chain);
                }
                boolean effectOrientation = false;
                if (specialTile != null) {
                    effectOrientation = MathUtils.randomBoolean(0.5f);
                    // A special tile whose matchGroup is 5 or more clears its row and column.
                    // Otherwise it clears one line in a random direction.
                    if (specialTile.matchGroup >= 5) {
                        spawnBlastEffect(specialTile);
                    } else {
                        spawnComboEffect(effectOrientation, specialTile);
                    }
                }
                // When a special tile is present, every tile in the group is collected, the
                // special tile included.
                clearMatch(chain, specialTile);
                // reward section
                switch (chain.size()) {
                    case 5:
                        board.game.addScores(ScoresReward.CONNECT_3_5_IN_LINE);
                        break;
                    case 4:
                        board.game.addScores(ScoresReward.CONNECT_3_4_IN_LINE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Prefers the first tile in set order whose falling flag is set. Otherwise it takes the first
     * tile and sets its flag. The chosen tile is highlighted with the run length.
     */
    private static void markSpecial(TreeSet<Tile> chain) {
        boolean hasSpecial = false;
        Tile tile;
        for (Iterator iter = chain.iterator(); iter.hasNext();) {
            tile = (Tile) iter.next();
            if (tile.falling) {
                hasSpecial = true;
                tile.highlight(chain.size());
                break;
            }
        }
        if (!hasSpecial) {
            tile = chain.first();
            tile.falling = true;
            tile.highlight(chain.size());
        }
    }

    private static Tile findSpecialTile(TreeSet<Tile> chain) {
        Tile tile;
        for (Iterator iter = chain.iterator(); iter.hasNext();) {
            tile = (Tile) iter.next();
            if (tile.highlighted) {
                return tile;
            }
        }
        return null;
    }

    /**
     * Plays the sound once per group.
     */
    private static void clearMatch(TreeSet<Tile> chain, Tile specialTile) {
        SoundManager.playGoodMove();
        for (Iterator iter = chain.iterator(); iter.hasNext();) {
            Tile tile = (Tile) iter.next();
            if (specialTile != null) {
                tile.collect();
            } else {
                if (!tile.highlighted) {
                    tile.collect();
                }
            }
        }
    }

    /**
     * true enables the "top" and "down" emitters and collects the whole column. false enables
     * "left" and "right" and collects the row. The effect is tracked in comboEffects so the
     * board's dispose reaches it, and it returns to the pool in onEffectComplete.
     */
    private void spawnComboEffect(boolean orientation, Tile specialTile) {
        Effect combo = board.comboPool.obtain();
        board.comboEffects.add(combo);
        combo.reset();
        if (orientation) {
            directionLabels[0] = "top";
            directionLabels[1] = "down";
        } else {
            directionLabels[0] = "left";
            directionLabels[1] = "right";
        }
        combo.setActiveEmitters(directionLabels);
        // For a 50 px tile in column 2, dx is the board's x + 100 + 25, the centre of that cell.
        float dx = board.getX() + specialTile.x * specialTile.getWidth() + (specialTile.getWidth() / 2.0f);
        float dy = board.getY() + specialTile.y * specialTile.getHeight() + (specialTile.getHeight() / 2.0f);
        combo.setPosition(dx, dy);
        board.addActor(combo);
        if (orientation) {
            for (int y = 0; y < 9; y++) {
                if (board.tiles[specialTile.x][y] != null) {
                    board.tiles[specialTile.x][y].collect();
                }
            }
        } else {
            for (int x = 0; x < 9; x++) {
                if (board.tiles[x][specialTile.y] != null) {
                    board.tiles[x][specialTile.y].collect();
                }
            }
        }
    }

    /**
     * Enables every emitter and collects the special tile's full row and then its full column.
     */
    private void spawnBlastEffect(Tile specialTile) {
        Effect combo = board.comboPool.obtain();
        board.comboEffects.add(combo);
        combo.reset();
        combo.enableAllEmitters();
        float dx = board.getX() + specialTile.x * specialTile.getWidth() + (specialTile.getWidth() / 2.0f);
        float dy = board.getY() + specialTile.y * specialTile.getHeight() + (specialTile.getHeight() / 2.0f);
        combo.setPosition(dx, dy);
        board.addActor(combo);
        for (int x = 0; x < 9; x++) {
            if (board.tiles[x][specialTile.y] != null) {
                board.tiles[x][specialTile.y].collect();
            }
        }
        for (int y = 0; y < 9; y++) {
            if (board.tiles[specialTile.x][y] != null) {
                board.tiles[specialTile.x][y].collect();
            }
        }
    }

    /**
     * The column form of the row scan in findMatches, for column x and type j, using the same
     * containment test.
     */
    private void collectColumnMatches(int x, int j) {
        for (int i = 0; i < 7; i++) {
            if (board.tiles[x][i] == null || board.tiles[x][i].type != j) {
                continue;
            }
            TreeSet<Tile> line = new TreeSet<Tile>();
            for (int k = i; k < 9; k++) {
                if (board.tiles[x][k] == null || board.tiles[x][k].type != j) {
                    break;
                }
                line.add(board.tiles[x][k]);
            }
            if (line.size() >= 3) {
                boolean addLine = true;
                for (TreeSet<Tile> test : matchGroups) {
                    if (test.size() >= line.size()) {
                        if (containsLine(test, line)) {
                            addLine = false;
                        }
                    } else if (containsLine(line, test)) {
                        addLine = false;
                    }
                }
                if (addLine) {
                    matchGroups.add(line);
                }
            }
        }
    }

    /**
     * Returns true when every tile of target matches exactly one tile of source by x, y and type,
     * that is, when target is a subset. An empty target returns true.
     */
    private boolean containsLine(TreeSet<Tile> source, TreeSet<Tile> target) {
        for (Iterator iter = target.iterator(); iter.hasNext();) {
            Tile tile = (Tile) iter.next();
            int missCount = 0;
            Tile s;
            for (Iterator iter2 = source.iterator(); iter2.hasNext();) {
                s = (Tile) iter2.next();
                if ((s.x != tile.x) || s.y != tile.y || s.type != tile.type) {
                    missCount++;
                }
            }
            // For source columns 0 to 4 and a target tile at column 2, 4 of 5 tiles miss, giving
            // 1, so the check passes. A tile at column 5 misses all 5, giving 0, so it returns
            // false.
            if (source.size() - missCount != 1) {
                return false;
            }
        }
        return true;
    }
}
