/*
 * Plays Platformer rounds by touching the two halves of the screen: a touch at (400, 240) starts a
 * run, a hold on the left half jumps and a hold on the right half hovers on fuel. Setup inside
 * GameHarness.run places coins, obstacles and segments relative to the Player, which under and
 * obstacle locate. The following frames then show the jump, coin, refill or end of round. endsWith
 * ends a round, checks it and starts the next, so one test plays several rounds in a row.
 */
package com.dalbelia.kimmo.d.platformer.objects;

import static com.dalbelia.kimmo.game.MiniGameFrameTest.drag;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.open;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.part;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.press;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.shown;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.state;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.texts;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.touch;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.waitFor;
import static com.dalbelia.kimmo.screens.Player.children;
import static com.dalbelia.kimmo.screens.Player.firstChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.state.CoinsManager;

import java.util.function.Consumer;

import org.junit.Test;

public class PlatformerTest extends FreshGame
{
	@Test
	public void theLeftHalfJumpsIntoACoinTheRunnerScoresAsItRunsAndTheRoundEnds()
	{
		BaseScreen game = open(MiniGameType.PLATFORMER);
		long coins = CoinsManager.getCoins();
		// The Player is looked up only after this touch starts the run.
		touch(400, 240);
		Player player = part(Player.class);
		float[] y = new float[1];
		GameHarness.run(() -> {
			PlatformSegment ground = under(player);
			y[0] = player.getY();
			Actor coin = obstacle(ground, ChildActor.class);
			// Just out of reach above the runner, coming its way.
			coin.setPosition(player.getX() - ground.getX() + 20, player.getY() - ground.getY() + player.getHeight() + 10);
		});
		// A drag that does not move, held for 12 frames on the left half, is a press: the runner
		// jumps into the coin placed above it.
		drag(200, 240, 200, 240, 12);
		GameHarness.run(() -> {
			assertTrue(player.getY() > y[0] + 20);
			// The coin count shows in the HUD's last field; the score field reaches 1 only later,
			// as the runner keeps going.
			assertTrue(texts(game.getHud()).endsWith("|1|"));
		});
		assertEquals(coins + 1, CoinsManager.getCoins());
		waitFor(() -> texts(game.getHud()).startsWith("1|"), 60);

		// Nothing is done to end this round; the test waits up to 1200 frames for the run to end
		// by itself.
		waitFor(game::isEnded, 1200);
		press(shown(EndGamePopUp.class), 0);
		assertEquals(1, state(MiniGameType.PLATFORMER).gamesPlayed);
		assertTrue(state(MiniGameType.PLATFORMER).lastScore >= 1);
	}

	@Test
	public void theRightHalfHoversOnFuelThatRunningRefillsAndATrapAWolfAWallOrAFallEndsTheRound()
	{
		BaseScreen game = open(MiniGameType.PLATFORMER);
		touch(400, 240);
		Player player = part(Player.class);
		MultiplierHud fuel = shown(MultiplierHud.class);
		// A longer run before the first gap, to land and refill on.
		GameHarness.run(() -> {
			for (PlatformSegment segment : children(game.leftPanel, PlatformSegment.class))
				segment.moveBy(player.getX(), 0);
		});
		// Holding the right half for 30 frames starts the boost and uses about half the fuel, 0.5
		// within 0.11.
		drag(600, 240, 600, 240, 30);
		GameHarness.run(() -> {
			assertEquals(PlayerState.BOOSTING, player.state);
			assertEquals(0.5f, Float.parseFloat(texts(fuel).replace("|", "")), 0.11f);
		});
		// In the air the left half does not jump again.
		float[] y = new float[1];
		GameHarness.run(() -> y[0] = player.getY());
		drag(200, 240, 200, 240, 2);
		assertTrue(player.getY() < y[0] + 10);
		// After landing, running refills the fuel to 1.0 and the state goes back to running.
		waitFor(() -> texts(fuel).equals("1.0|"), 120);
		assertEquals(PlayerState.RUNNING, player.state);

		// Each call ends one round by a different cause: a trap under the runner, a wolf under the
		// runner, a segment ahead standing as a wall, and a drop below the screen; four rounds in
		// all, counted in gamesPlayed.
		endsWith(game, ground -> obstacle(ground, Trap.class).setX(player.getX() - ground.getX()));
		endsWith(game, ground -> obstacle(ground, Wolf.class).setX(player.getX() - ground.getX()));
		endsWith(game, ground -> {
			for (PlatformSegment segment : children(game.leftPanel, PlatformSegment.class))
				if (segment != ground)
				{
					// The other segment is moved to start halfway along the runner, with its top
					// 10 units above the runner's head, so the runner meets its side.
					segment.setX(player.getX() + player.getWidth() / 2);
					player.setY(segment.getY() + segment.getHeight() - player.getHeight() - 10);
				}
		});
		endsWith(game, ground -> player.setY(-player.getHeight() - 1));
		assertEquals(4, state(MiniGameType.PLATFORMER).gamesPlayed);
	}

	@Test
	public void theRunSpeedsUpOnceEveryTenSecondsWhateverTheSegmentsInPlay()
	{
		BaseScreen game = open(MiniGameType.PLATFORMER);
		touch(400, 240);
		GameHarness.run(() -> {
			PlatformSegment ground = under(part(Player.class));
			// Each step advances the game by one second and then moves the segment by 0.05 s; the
			// distance moved shows the speed in force at that second.
			for (int second = 1; second <= 10; second++)
			{
				game.update(1);
				float x = ground.getX();
				ground.act(0.05f);
				// At speed -15 a segment moves 15 units in 0.05 s; at the tenth second the speed is -16.
				assertEquals(second < 10 ? 15 : 16, x - ground.getX(), 0.01f);
			}
		});
	}

	/** Does the work on the segment under the runner, checks the next frame ends the round, and plays again. */
	private static void endsWith(BaseScreen game, Consumer<PlatformSegment> work)
	{
		GameHarness.run(() -> {
			assertFalse(game.isEnded());
			// The segment under the runner is found at the moment the work runs.
			work.accept(under(part(Player.class)));
		});
		GameHarness.frames(2);
		assertTrue(game.isEnded());
		// The popup's second button plays again, and the touch sets the new run going.
		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
	}

	private static PlatformSegment under(Player player)
	{
		// A segment counts when the runner's x lies within its span, both ends included; null
		// comes back when the runner is over a gap.
		for (PlatformSegment segment : children(player.getParent(), PlatformSegment.class))
			if (segment.getX() <= player.getX() && segment.getX() + segment.getWidth() >= player.getX())
				return segment;
		return null;
	}

	/** Spreads obstacles over the segment until one of the type is there, and clears away the others. */
	private static <T extends Actor> T obstacle(PlatformSegment segment, Class<T> type)
	{
		T found = null;
		while (found == null)
		{
			// Each call adds obstacles to what is there, so the loop repeats until the wanted type
			// appears; every item, animated or child actor other than the found one is then
			// removed, leaving only it in the runner's way.
			segment.spawnObstacles();
			found = firstChild(segment, type);
		}
		for (Actor actor : segment.getChildren().toArray(Actor.class))
			if (actor != found && (actor instanceof ItemActor || actor instanceof AnimatedActor || actor instanceof ChildActor))
				actor.remove();
		return found;
	}
}
