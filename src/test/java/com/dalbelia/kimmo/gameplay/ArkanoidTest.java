/*
 * Plays the ARKANOID mini-game through MiniGameFrameTest's helpers. It also reads ArkanoidScreen's
 * private world field by reflection, so blocks, balls and power-ups can be set up directly. Steps
 * that touch game objects run on the game's thread through GameHarness.run, and GameHarness.frames
 * or world.update let time pass. The tests cover the paddle and ball, block types and rows
 * dropping in, power-up timing, and the ways a round ends, each checked against the saved
 * mini-game state.
 */
package com.dalbelia.kimmo.gameplay;

import static com.dalbelia.kimmo.game.MiniGameFrameTest.drag;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.onScreen;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.open;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.part;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.press;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.shown;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.state;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.texts;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.touch;
import static com.dalbelia.kimmo.screens.Player.children;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.gameplay.objects.Ball;
import com.dalbelia.kimmo.gameplay.objects.Block;
import com.dalbelia.kimmo.gameplay.objects.BlockType;
import com.dalbelia.kimmo.gameplay.objects.Paddle;
import com.dalbelia.kimmo.gameplay.objects.PowerUp;
import com.dalbelia.kimmo.gameplay.objects.PowerUpType;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.state.CoinsManager;

import java.lang.reflect.Field;

import org.junit.Test;

public class ArkanoidTest extends FreshGame
{
	@Test
	public void thePaddleFollowsTheTouchTheBallBreaksABlockAndLosingItEndsTheRound()
	{
		BaseScreen game = open(MiniGameType.ARKANOID);
		// The tap at the screen centre starts the round.
		touch(400, 240);
		Paddle paddle = part(Paddle.class);
		Ball ball = part(Ball.class);
		// The game is turned a quarter: the paddle runs along the screen's height.
		Vector2 point = onScreen(game.leftPanel, 100, 300);
		// A drag from the point to the same point over 20 frames holds the pointer there, so the
		// paddle centres on x 100 of the panel, within 3.
		drag((int) point.x, (int) point.y, (int) point.x, (int) point.y, 20);
		GameHarness.run(() -> {
			assertEquals(100, paddle.getX() + paddle.getWidth() / 2, 3);
			Block block = world(game).bricks.first();
			block.type = BlockType.NORMAL;
			// The first brick is made NORMAL, and the ball is put 20 in from its left edge, one
			// unit below its bottom, so the next frames must hit it.
			ball.setPosition(block.getX() + 20, block.getY() - ball.getHeight() - 1);
		});
		GameHarness.frames(3);
		// The starting row of 8 bricks, less the broken one, leaves 7. The HUD's first field, the
		// score, reads 1.
		assertEquals(7, world(game).bricks.size);
		assertTrue(texts(game.getHud()).startsWith("1|"));

		// Moving the only ball below the bottom ends the round within two frames.
		GameHarness.run(() -> ball.setY(-100));
		GameHarness.frames(2);
		assertTrue(game.isEnded());
		press(shown(EndGamePopUp.class), 0);
		assertEquals(1, state(MiniGameType.ARKANOID).gamesPlayed);
		assertEquals(1, state(MiniGameType.ARKANOID).lastScore);
	}

	@Test
	public void blocksTakeTheirHitsPayOrExplodeAndRowsDropInOverTime()
	{
		BaseScreen game = open(MiniGameType.ARKANOID);
		GameScreen world = world(game);
		long coins = CoinsManager.getCoins();
		GameHarness.run(() -> {
			float y = world.bricks.first().getY();
			// A single update(8) is enough for a new row to drop in. The brick count goes from 8
			// to 16, and the first brick moves down by exactly one brick height.
			world.update(8);
			assertEquals(16, world.bricks.size);
			assertEquals(y - world.bricks.first().getHeight(), world.bricks.first().getY(), 0);

			// Bricks 0-7 are the lower row, 8-15 the new one above.
			Block strong = put(world, 8, BlockType.MORE_HP_x2);
			world.onBrickHit(strong);
			assertTrue(world.bricks.contains(strong, true));
			assertEquals("block02hp1", ((TextureRegionDrawable) strong.getDrawable()).getRegion().toString());
			world.onBrickHit(strong);
			assertFalse(world.bricks.contains(strong, true));

			// A COIN block pays one coin when broken, leaving 16 less 2, which is 14 bricks.
			world.onBrickHit(put(world, 9, BlockType.COIN));
			assertEquals(coins + 1, CoinsManager.getCoins());
			assertEquals(14, world.bricks.size);

			// Its neighbours on both sides and above go with it.
			world.onBrickHit(put(world, 4, BlockType.EXPLODE_AROUND));
			// Six bricks go with the explosion, 14 down to 8, and at least six explosions are
			// shown.
			assertEquals(8, world.bricks.size);
			assertTrue(world.explosions.size >= 6);

			// The last brick is in the top row: its row and all below go.
			world.onBrickHit(put(world, world.bricks.size - 1, BlockType.EXPLODE_ALL_BELOW));
			assertEquals(0, world.bricks.size);
		});
	}

	@Test
	public void powerUpsLastTheirTimeThePreviewFlashesBeforeTheEndAndOnlyTheLastBallOrABlockAtThePaddleEndsTheRound()
	{
		BaseScreen game = open(MiniGameType.ARKANOID);
		GameScreen world = world(game);
		PowerUpPreview preview = ((ArkanoidScreen) game).preview;
		long coins = CoinsManager.getCoins();
		touch(400, 240);
		GameHarness.run(() -> {
			Paddle paddle = world.paddle;
			float width = paddle.getWidth();
			// LONGER_PADDLE widens the paddle.
			world.onPowerUp(new PowerUp(PowerUpType.LONGER_PADDLE));
			assertTrue(paddle.getWidth() > width);
			// After 8.6 the preview shows its ending warning. After 1.5 more, 10.1 in all, the
			// paddle is back to its old width.
			paddle.act(8.6f);
			assertTrue(preview.hasChildren());
			paddle.act(1.5f);
			assertEquals(width, paddle.getWidth(), 0);

			world.onPowerUp(new PowerUp(PowerUpType.BOTTOM_BAR));
			assertTrue(world.hasBottomBar());
			// Two power-ups score 6, and every 5 scores pay a coin.
			assertTrue(texts(game.getHud()).startsWith("6|1|"));
			assertEquals(coins + 1, CoinsManager.getCoins());
			// The preview is cleared so that any children found next can only come from the bottom
			// bar's own ending warning.
			preview.clear();
			world.update(8.6f);
			assertTrue(preview.hasChildren());
			world.update(1.5f);
			assertFalse(world.hasBottomBar());

			// Taking MORE_BALLS_x3 with one ball in play gives 4 balls, and FIRE_BALL makes the
			// first ball show ball_fire.
			world.onPowerUp(new PowerUp(PowerUpType.MORE_BALLS_x3));
			world.onPowerUp(new PowerUp(PowerUpType.FIRE_BALL));
			Array<Ball> balls = balls(game);
			assertEquals(4, balls.size);
			TextureRegionDrawable fire = (TextureRegionDrawable) balls.first().getDrawable();
			assertEquals("ball_fire", fire.getRegion().toString());
			// Twenty-one steps of 0.1 make 2.1 of time. Resetting the position before each step
			// keeps the ball in place, so only time passes, and by then the fire look is gone.
			for (int i = 0; i < 21; i++)
			{
				balls.first().setPosition(200, 400);
				balls.first().act(0.1f);
			}
			assertFalse(balls.first().getDrawable() == fire);
			// Fire caught after 9 s of the faster ball flashes no ending warning at once: it keeps its own time.
			balls.first().activateFaster();
			// Ninety steps of 0.1 make 9 of the faster ball. At the 91st step fire is caught just
			// after the preview is cleared, so the check below sees only what fire adds.
			for (int i = 0; i <= 90; i++)
			{
				if (i == 90)
				{
					preview.clear();
					balls.first().activateFire();
				}
				balls.first().setPosition(200, 400);
				balls.first().act(0.1f);
			}
			assertFalse(preview.hasChildren());
			// Three of the four balls fall; the round must go on while one ball is left.
			for (int i = 1; i < 4; i++)
				balls.get(i).setY(-100);
		});
		GameHarness.frames(2);
		assertFalse(game.isEnded());
		GameHarness.run(() -> balls(game).first().setY(-100));
		GameHarness.frames(2);
		assertTrue(game.isEnded());

		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
		// Putting a brick's bottom on the paddle's top edge ends the round without any ball being
		// lost.
		GameHarness.run(() -> world.bricks.first().setY(world.paddle.getY() + world.paddle.getHeight()));
		GameHarness.frames(2);
		assertTrue(game.isEnded());
		assertEquals(2, state(MiniGameType.ARKANOID).gamesPlayed);
	}

	/** Puts a new block of the type in the place of the brick at the index. */
	private static Block put(GameScreen world, int index, BlockType type)
	{
		// The new block takes the old one's width, position and parent, and it is set at the same
		// index in bricks, so the row order the tests rely on is kept.
		Block old = world.bricks.get(index), block = new Block(type);
		block.setWidth(old.getWidth());
		block.setPosition(old.getX(), old.getY());
		old.getParent().addActor(block);
		old.remove();
		world.bricks.set(index, block);
		return block;
	}

	private static Array<Ball> balls(BaseScreen game)
	{
		// Every ball in play is a child of leftPanel.
		return children(game.leftPanel, Ball.class);
	}

	private static GameScreen world(BaseScreen game)
	{
		try
		{
			// world is private to ArkanoidScreen. Any reflection failure becomes an
			// AssertionError, so the test fails instead of going on with null.
			Field world = ArkanoidScreen.class.getDeclaredField("world");
			world.setAccessible(true);
			return (GameScreen) world.get(game);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
