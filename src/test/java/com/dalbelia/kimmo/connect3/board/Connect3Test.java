/*
 * Plays Connect3 rounds by real drags on the board. lay fixes the tile types once the board is
 * still, swipe drags from one cell centre to another, and score reads the HUD. The tests then wait
 * for the frames the clearing needs before checking score, coins, marked tiles and the
 * end-of-round popup. Work inside GameHarness.run reads or changes the board, while drags and
 * frames let the game advance between those steps.
 */
package com.dalbelia.kimmo.connect3.board;

import static com.dalbelia.kimmo.game.MiniGameFrameTest.drag;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.onScreen;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.open;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.press;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.shown;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.state;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.texts;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.waitFor;
import static com.dalbelia.kimmo.screens.Player.children;
import static com.dalbelia.kimmo.screens.Player.firstChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.game.TimerBar;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.widget.Effect;

import org.junit.Test;

public class Connect3Test extends FreshGame
{
	@Test
	public void aSwipeThatLinesUpThreeClearsThemOtherSwipesAreRefusedAndTheTimerEndsTheRound()
	{
		BaseScreen game = open(MiniGameType.CONNECT3);
		Connect3Board board = shown(Connect3Board.class);
		// Row 0 reads 1 1 3 ..., with a 1 above the 3.
		lay(board, 1, 0, 1, 2, 1, 1);
		// Swapping (4,0) with (5,0) lines up nothing, so the same tile must still be at (4,0) and
		// the score still 0 after 40 frames.
		Tile tile = board.tiles[4][0];
		swipe(board, 4, 0, 5, 0);
		GameHarness.frames(40);
		GameHarness.run(() -> {
			assertSame(tile, board.tiles[4][0]);
			assertEquals(0, score(game));
		});

		// Moving the 1 at (2,1) down into (2,0) makes row 0 read 1 1 1, a row of three worth 3.
		swipe(board, 2, 1, 2, 0);
		waitFor(() -> score(game) != 0, 60);
		assertEquals(3, score(game));

		// Advancing the timer bar by 180 runs it out, so the round ends within the next two
		// frames.
		GameHarness.run(() -> firstChild(game.getHud(), TimerBar.class).act(180));
		GameHarness.frames(2);
		assertTrue(game.isEnded());
		assertTrue(texts(shown(EndGamePopUp.class)).contains(I18nManager.translate("game_record")));
		// Pressing the popup's first button records the round; games played and the last score are
		// checked only after it.
		press(shown(EndGamePopUp.class), 0);
		assertEquals(1, state(MiniGameType.CONNECT3).gamesPlayed);
		assertTrue(state(MiniGameType.CONNECT3).lastScore >= 3);
	}

	@Test
	public void fourInARowLeaveASpecialTileThatClearsItsLineAndEveryFiveScoresPayACoin()
	{
		BaseScreen game = open(MiniGameType.CONNECT3);
		Connect3Board board = shown(Connect3Board.class);
		long coins = CoinsManager.getCoins();
		// Row 0 reads 1 1 3 1 ..., with a 1 above the 3.
		lay(board, 1, 0, 1, 3, 0, 1, 2, 1, 1);
		swipe(board, 2, 1, 2, 0);
		waitFor(() -> score(game) != 0, 60);
		// Read after the clear: the tile swiped into (2,0) is the one that stays and is marked.
		Tile special = board.tiles[2][0];
		GameHarness.run(() -> {
			// Three tiles and the bonus for four; the swiped-in tile stays, marked.
			assertEquals(5, score(game));
			assertTrue(special.highlighted);
			assertEquals(coins + 1, CoinsManager.getCoins());
		});

		// The marked 1 in a new row of three clears its whole row or column with it: 9 + 3.
		lay(board, 2, 0, 1, 3, 0, 1, 4, 1, 1, 5, 0, 2);
		// lay only rewrites types, so the same marked tile object is still at (2,0).
		assertSame(special, board.tiles[2][0]);
		int before = score(game);
		swipe(board, 4, 1, 4, 0);
		waitFor(() -> score(game) != before, 60);
		GameHarness.run(() -> {
			assertEquals(before + 12, score(game));
			boolean combo = false;
			for (Effect effect : children(board, Effect.class))
				combo |= effect.getName().equals("combo");
			assertTrue(combo);
		});
		// The mark goes away once the special tile has been cleared along with its line.
		waitFor(() -> !special.highlighted, 120);
	}

	/**
	 * Once the board rests, gives every tile a type of (x + 2y) % 5 + 1, which puts no two alike side by side, then
	 * the given (x, y, type) triples.
	 */
	private static void lay(Connect3Board board, int... cells)
	{
		// Types are written only once no tiles are animating or pending, so no move still under
		// way changes the layout afterwards.
		waitFor(() -> board.animatingCount == 0 && board.pendingCount == 0, 300);
		GameHarness.run(() -> {
			for (int x = 0; x < 9; x++)
				for (int y = 0; y < 9; y++)
					board.tiles[x][y].type = (x + 2 * y) % 5 + 1;
			for (int i = 0; i < cells.length; i += 3)
				board.tiles[cells[i]][cells[i + 1]].type = cells[i + 2];
		});
	}

	/** Drags from the centre of one cell to the centre of another. */
	private static void swipe(Connect3Board board, int x, int y, int toX, int toY)
	{
		// Cells are 50 units wide, so cell (4,0) has its centre at board point (225, 25).
		Vector2 from = onScreen(board, x * 50 + 25, y * 50 + 25);
		Vector2 to = onScreen(board, toX * 50 + 25, toY * 50 + 25);
		drag((int) from.x, (int) from.y, (int) to.x, (int) to.y, 5);
	}

	private static int score(BaseScreen game)
	{
		// The HUD's texts come back joined with |, and the second field is taken as the score.
		return Integer.parseInt(texts(game.getHud()).split("\\|")[1]);
	}
}
