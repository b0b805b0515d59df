/*
 * Runs the blocks mini-game. It builds a Board, keeps a tray of four draggable pieces beside it
 * and counts points toward coin awards. Every drop the board accepts ends in removePiece, which
 * clears full lines, refills the tray once all four pieces are used and ends the game when no tray
 * piece fits anywhere. The board and the pieces are children of leftPanel, so every position set
 * here is in leftPanel's coordinates.
 */
package com.dalbelia.kimmo.d.blocks;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.d.blocks.piece.Board;
import com.dalbelia.kimmo.d.blocks.piece.HolePiece;
import com.dalbelia.kimmo.d.blocks.piece.LargeOrb;
import com.dalbelia.kimmo.d.blocks.piece.Line2Piece;
import com.dalbelia.kimmo.d.blocks.piece.Line3Piece;
import com.dalbelia.kimmo.d.blocks.piece.Line4Piece;
import com.dalbelia.kimmo.d.blocks.piece.Line5Piece;
import com.dalbelia.kimmo.d.blocks.piece.Piece;
import com.dalbelia.kimmo.d.blocks.piece.RandomShapePiece;
import com.dalbelia.kimmo.d.blocks.piece.SingleCellPiece;
import com.dalbelia.kimmo.d.blocks.piece.SmallOrb;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;

/**
 * Blocks mini-game screen
 *
 */
public final class BlocksScreen extends BaseScreen {

    /**
     * Points the local counter must reach before CoinsReward.BLOCKS_PER_POINTS is granted.
     */
    private static final int SCORES_PER_COINS = 20;

    /**
     * Public so the drag listener can test overlap with it and drop pieces on it; a new one
     * replaces it on each restart.
     */
    public Board board;
    /**
     * Tray of pieces waiting to be dragged. randomPiece keeps at most one piece of each kind in
     * it, and removePiece relies on that because Piece.equals compares kinds.
     */
    private Array<Piece> pieces;
    private int score;     // score towards coins point
    private int spacing;
    private Image background;

    public BlocksScreen(KimmoGame game) {
        super(game, MiniGameType.BLOCKS, true);

        MusicManager.playTheme1();

        spacing = MathUtils.floor(KimmoGame.totalHeight / 20.0f) - 3;

        background = new Image(AtlasManager.findRegion("background"));
        backdrop.addActor(background);

        // initBoard must run before the first restart, because restart walks pieces and only
        // initBoard creates that array.
        initBoard();

        start();
    }

    @Override
    public void start() {
        super.start();
        score = 0;
    }

    @Override
    public void restart() {
        super.restart();

        // The old board and tray pieces are detached from leftPanel before initBoard adds new
        // ones; otherwise the old actors would stay on the panel.
        if (null != board) {
            leftPanel.removeActor(board);
        }

        for (Piece piece : pieces) {
            leftPanel.removeActor(piece);
        }
        pieces.clear();

        initBoard();

        start();
    }

    // -------------------------------------------------------------------------
    // Logic
    // -------------------------------------------------------------------------

    public void removePiece(Piece piece) {
        // Lines are cleared before the fit test, so cells freed by this drop count as open. The
        // tray is refilled before the test, so hasAnyFit never sees an empty tray and the new
        // pieces are judged too.
        leftPanel.removeActor(piece);
        // Removal without identity compares by piece kind; it finds this piece because the tray
        // holds only one of each kind.
        pieces.removeValue(piece, false);
        board.clearFullLines();
        if (pieces.size == 0) {
            refillPieces();
        }
        if (!board.hasAnyFit(pieces)) {
            gameOver();
        }
    }

    /**
     * The base screen gets the reward through addScoresMultiplied, and the coin counter gets the
     * reward's scores times count. For example, placing 3 cells adds 3 times BLOCKS_PER_CELL's
     * scores.
     */
    public void addScore(ScoresReward reward, int count) {
        addScoresMultiplied(reward, count);

        addScore(reward.getScores() * count);
    }

    /**
     * Takes a single reward, used once per cleared line, and splits it the same way between the
     * base screen and the coin counter.
     */
    public void addScore(ScoresReward reward) {
        addScores(reward);

        addScore(reward.getScores());
    }

    private void addScore(long scores) {
        score += scores;

        // Any surplus is dropped. 18 points plus 5 gives 23, which grants one award and resets the
        // counter to 0, not 3. A gain of 45 in one call also grants only one award.
        if (score >= SCORES_PER_COINS) {
            score = 0;

            addCoins(CoinsReward.BLOCKS_PER_POINTS);

            SoundManager.playCoinsEarned();
        }
    }

    private void initBoard() {
        // The board must be placed and sized before refillPieces, which lays out the tray from the
        // board's position and size.
        board = new Board(this);
        board.setPosition(40, 40);
        leftPanel.addActor(board);

        pieces = new Array<Piece>(4);
        refillPieces();
    }

    private Piece randomPiece() {
        Piece piece = null;
        // keep trying to find a new piece that's not already in the tray
        while (true) {
            // Each draw builds a piece of one of nine kinds, with equal odds, and discards it if
            // the tray already holds that kind. The tray holds at most three pieces while it is
            // being filled, so at least six kinds are always free.
            switch (MathUtils.random(1, 9)) {
                case 1:
                    piece = new SingleCellPiece(this);
                    // contains without identity uses Piece.equals, so a new Line3 matches a Line3
                    // already in the tray whatever its orientation.
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
                case 2:
                    piece = new Line2Piece(this);
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
                case 3:
                    piece = new Line3Piece(this);
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
                case 4:
                    piece = new Line4Piece(this);
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
                case 5:
                    piece = new Line5Piece(this);
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
                case 6:
                    piece = new SmallOrb(this);
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
                case 7:
                    piece = new LargeOrb(this);
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
                case 8:
                    piece = new HolePiece(this);
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
                case 9:
                    piece = new RandomShapePiece(this);
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
                default:
                    piece = new SingleCellPiece(this);
                    if (pieces.contains(piece, false)) {
                        continue;
                    }
                    break;
            }
            // Reached after a case's break, which leaves only the switch; continue skips this line
            // and draws again.
            break;
        }
        return piece;
    }

    /**
     * Fills four 150 px slots in a 2 by 2 grid set 40 px to the right of the board. The upper pair
     * ends at the board's top edge and the lower pair starts at its bottom. A piece is centred in
     * its slot by 75 minus half its size; a horizontal Line3 of 105 px gets 75 - 52.5 = 22.5 px.
     */
    private void refillPieces() {
        Piece piece;

        piece = randomPiece();
        // setTarget also records this slot as the home a rejected drop returns to.
        piece.setTarget(
                board.getX() + board.getWidth() + 40 + (75 - piece.getWidth() / 2),
                board.getY() + board.getHeight() - 150 + (75 - piece.getHeight() / 2));
        leftPanel.addActor(piece);
        pieces.add(piece);

        piece = randomPiece();
        piece.setTarget(
                board.getX() + board.getWidth() + 40 + 150 + (75 - piece.getWidth() / 2),
                board.getY() + board.getHeight() - 150 + (75 - piece.getHeight() / 2));
        leftPanel.addActor(piece);
        pieces.add(piece);

        piece = randomPiece();
        piece.setTarget(
                board.getX() + board.getWidth() + 40 + (75 - piece.getWidth() / 2),
                board.getY() + (75 - piece.getHeight() / 2));
        leftPanel.addActor(piece);
        pieces.add(piece);

        piece = randomPiece();
        piece.setTarget(
                board.getX() + board.getWidth() + 40 + 150 + (75 - piece.getWidth() / 2),
                board.getY() + (75 - piece.getHeight() / 2));
        leftPanel.addActor(piece);
        pieces.add(piece);
    }

}
