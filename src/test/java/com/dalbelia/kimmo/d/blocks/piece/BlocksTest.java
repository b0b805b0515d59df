package com.dalbelia.kimmo.d.blocks.piece;

import static com.dalbelia.kimmo.game.MiniGameFrameTest.drag;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.game;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.onScreen;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.open;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.shown;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.state;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.texts;
import static com.dalbelia.kimmo.screens.Player.children;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.state.CoinsManager;

import org.junit.Test;

public class BlocksTest extends FreshGame
{
	@Test
	public void piecesDraggedOntoTheBoardScoreAndTheRoundEndsWhenNoneFits()
	{
		BaseScreen game = open(MiniGameType.BLOCKS);
		Board board = ((BlocksScreen) game).board;
		Piece first = tray().first();
		dropAt(first, 0, 0);
		GameHarness.run(() -> {
			assertFalse(first.hasParent());
			assertEquals(filled(first), occupied(board));
			assertTrue(texts(game.getHud()).startsWith(first.cols * first.rows + "|"));
		});

		// Late in a round: the board is full but for lone holes, two in each line, and room for one more piece.
		Piece[] last = new Piece[1];
		GameHarness.run(() -> {
			last[0] = tray().first();
			for (Piece piece : tray())
				if (piece instanceof SingleCellPiece)
					last[0] = piece;
			for (int x = 0; x < 10; x++)
				for (int y = 0; y < 10; y++)
					board.cells[x][y].value = (x + 2 * y) % 5 == 0 || x < last[0].cols && y < last[0].rows && last[0].cells[x][y] != null ? 0 : 1;
		});
		dropAt(last[0], 0, 0);
		assertTrue(game.isEnded());
		assertNotNull(shown(EndGamePopUp.class));
		assertEquals(1, state(MiniGameType.BLOCKS).gamesPlayed);
		assertEquals(first.cols * first.rows + last[0].cols * last[0].rows, state(MiniGameType.BLOCKS).lastScore);
	}

	@Test
	public void aFullRowAndColumnClearForTenEachCoinsComeEveryTwentyAndABadDropGoesBack()
	{
		BaseScreen game = open(MiniGameType.BLOCKS);
		Board board = ((BlocksScreen) game).board;
		long coins = CoinsManager.getCoins();
		Piece piece = tray().first();
		GameHarness.run(() -> {
			for (int i = 0; i < 10; i++)
			{
				board.cells[i][0].value = i < piece.cols && piece.cells[i][0] != null ? 0 : 1;
				board.cells[0][i].value = i < piece.rows && piece.cells[0][i] != null ? 0 : 1;
			}
		});
		// Only the piece's cells off the first row and column stay.
		int rest = 0;
		for (int x = 1; x < piece.cols; x++)
			for (int y = 1; y < piece.rows; y++)
				rest += piece.cells[x][y] != null ? 1 : 0;
		int left = rest;
		dropAt(piece, 0, 0);
		GameHarness.run(() -> {
			assertEquals(left, occupied(board));
			assertTrue(texts(game.getHud()).startsWith(piece.cols * piece.rows + 20 + "|1|"));
		});
		assertEquals(coins + 1, CoinsManager.getCoins());

		Piece other = tray().first();
		dropAt(other, 10 - other.cols + 1, 0);
		GameHarness.run(() -> {
			assertTrue(other.hasParent());
			assertEquals(other.targetX, other.getX(), 0);
			assertEquals(left, occupied(board));
		});
	}

	private static Array<Piece> tray()
	{
		return children(game().leftPanel, Piece.class);
	}

	/**
	 * Drags the piece so that it lands with its corner on the board's cell. A piece with open cells takes the drag on its
	 * cells; a full one on a 140 px square over its middle, which a five-cell line's end cells stick out of.
	 */
	private static void dropAt(Piece piece, int col, int row)
	{
		Actor grip = piece;
		if (filled(piece) < piece.cols * piece.rows)
			for (BlockCell[] column : piece.cells)
				for (BlockCell cell : column)
					if (cell != null)
						grip = cell;
		Vector2 from = onScreen(grip, grip.getWidth() / 2, grip.getHeight() / 2);
		Board board = ((BlocksScreen) game()).board;
		// The piece is drawn 120 px left of the finger. Read on the game's thread, as a drawn frame moves actors meanwhile.
		Vector2 to = new Vector2();
		GameHarness.run(() -> board.getStage().stageToScreenCoordinates(to.set(board.getX() + col * Piece.CELL_SIZE + piece.getWidth() + 120, board.getY() + row * Piece.CELL_SIZE + 10)));
		drag((int) from.x, (int) from.y, (int) to.x, (int) to.y, 10);
	}

	private static int filled(Piece piece)
	{
		int filled = 0;
		for (BlockCell[] column : piece.cells)
			for (BlockCell cell : column)
				filled += cell == null ? 0 : 1;
		return filled;
	}

	private static int occupied(Board board)
	{
		int occupied = 0;
		for (BlockCell[] column : board.cells)
			for (BlockCell cell : column)
				occupied += cell.value;
		return occupied;
	}
}
