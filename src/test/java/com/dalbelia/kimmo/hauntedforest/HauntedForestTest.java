/*
 * Plays the HAUNTED_FOREST mini-game through MiniGameFrameTest's helpers. The score is read from
 * the HUD's first field, and the tests reach into the screen's shooter, the ship, the bats and the
 * mage to place shots and enemies. game.update moves time forward inside one step on the game's
 * thread, and waitFor or frames let the game run by itself. The tests cover the ship's height with
 * no tilt reading, scoring and shots, helmet bats, a coin for every eight points, the level-two
 * mage's shots, and a mage reused across rounds.
 */
package com.dalbelia.kimmo.hauntedforest;

import static com.dalbelia.kimmo.game.MiniGameFrameTest.key;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.open;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.part;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.press;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.shown;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.state;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.texts;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.touch;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.minigame.flight.Bullet;
import com.dalbelia.kimmo.minigame.flight.PlayerShip;
import com.dalbelia.kimmo.minigame.flight.enemy.HelmetBat;
import com.dalbelia.kimmo.minigame.flight.enemy.Mage;
import com.dalbelia.kimmo.minigame.flight.enemy.MageBullet;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.notification.PausePopUp;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.state.CoinsManager;

import org.junit.Test;

public class HauntedForestTest extends FreshGame
{
	@Test
	public void withNoAccelerometerTheShipFliesAtTheTopShootsScoresByTheSecondAndABatEndsTheRoundThatCanBePlayedAgain()
	{
		HauntedForestScreen game = (HauntedForestScreen) open(MiniGameType.HAUNTED_FOREST);
		touch(400, 240);
		PlayerShip ship = part(PlayerShip.class);
		// Waiting for a score of 1 gives the ship time to climb and fire.
		waitFor(() -> score(game) == 1, 120);
		GameHarness.run(() -> {
			// A reading of 0 is a tilt that lifts the ship to the top.
			assertEquals(KimmoGame.totalHeight - ship.getHeight(), ship.getY(), 0);
			// At least two shots are in flight, and every one is to the right of the ship.
			assertTrue(game.shooter.shots.size >= 2);
			for (Bullet bullet : game.shooter.shots)
				assertTrue(bullet.getX() > ship.getX());
		});

		waitFor(() -> part(HelmetBat.class) != null, 120);
		HelmetBat bat = part(HelmetBat.class);
		// Bats come in from the right, past the edge of the screen.
		GameHarness.run(() -> bat.setX(400));
		GameHarness.frames(1);
		// Putting the ship on the bat's position is a collision, and it ends the round.
		GameHarness.run(() -> ship.setPosition(bat.getX(), bat.getY()));
		GameHarness.frames(2);
		assertTrue(game.isEnded());
		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
		// After the restart the ship scores again and the shooter is not down, so the restart
		// cleared the earlier loss.
		waitFor(() -> score(game) == 1, 120);
		assertFalse(game.shooter.isPlayerDown());
		key(Keys.ESCAPE);
		press(shown(PausePopUp.class), 0);
		// Leaving from the pause popup counts as a game: two played, and the last score of 1 is
		// saved.
		assertEquals(2, state(MiniGameType.HAUNTED_FOREST).gamesPlayed);
		assertEquals(1, state(MiniGameType.HAUNTED_FOREST).lastScore);
	}

	@Test
	public void hitsScoreAHelmetTakesAHitEveryEighthScorePaysAndTheMageOfLevelTwoShootsTheShipDown()
	{
		HauntedForestScreen game = (HauntedForestScreen) open(MiniGameType.HAUNTED_FOREST);
		long coins = CoinsManager.getCoins();
		touch(400, 240);
		// At least four shots that are not yet exploding are needed, so each hit() call below has
		// a fresh shot to place on the bat.
		waitFor(() -> fresh(game).size >= 4, 240);
		HelmetBat bat = part(HelmetBat.class);
		GameHarness.run(() -> {
			// Only a bat with a helmet has more than the hp it is given; this one waits below the shots.
			do
				bat.spawn(60, 0, 1);
			while (bat.getHp() == 1);
		});
		// hp is read only after the loop, once the bat has a helmet.
		int hp = bat.getHp();
		hit(game, bat);
		// The helmet falls off (drop_helmet, then its event), and the bat lives on.
		GameHarness.frames(45);
		assertFalse(bat.isDead());
		// The hit above plus hp-1 more makes hp hits in all; for example, hp 3 means two more hits
		// here.
		for (int i = 2; i <= hp; i++)
			hit(game, bat);
		assertTrue(bat.isDead());
		GameHarness.run(() -> {
			// Each update(1) lets time pass until the score reaches 16. Coins paid equal score/8,
			// so 16 pays 2, and the HUD's last field shows that number.
			while (score(game) < 16)
				game.update(1);
			assertEquals(score(game) / 8, CoinsManager.getCoins() - coins);
			assertTrue(texts(game.getHud()).endsWith("|" + score(game) / 8 + "|"));

			// After update(45) a Mage is on the game's layer.
			game.update(45);
		});
		Mage mage = part(Mage.class);
		waitFor(() -> mage.bullets.size > 0, 300);
		GameHarness.run(() -> {
			assertFalse(game.isEnded());
			MageBullet bullet = mage.bullets.first();
			// A mage bullet placed on the player, then update(0), runs the hit check without
			// moving anything, and it ends the round.
			bullet.setPosition(game.shooter.player.getX(), game.shooter.player.getY());
			game.update(0);
			assertTrue(game.isEnded());
		});
	}

	@Test
	public void theMageOfLevelTwoBobsOnceItHasSpiralledInAlsoWhenThePoolGivesItAgainInTheNextRound()
	{
		HauntedForestScreen game = (HauntedForestScreen) open(MiniGameType.HAUNTED_FOREST);
		Mage[] mages = new Mage[2];
		for (int round = 0; round < 2; round++)
		{
			touch(400, 240);
			// Within each round, update(45) brings the mage in.
			GameHarness.run(() -> game.update(45));
			Mage mage = mages[round] = part(Mage.class);
			// The spiral in takes 17 frames; then the mage bobs up and down.
			GameHarness.frames(20);
			float[] y = new float[1];
			GameHarness.run(() -> y[0] = mage.getY());
			// Bobbing shows up as a change in y after the spiral has had 20 frames.
			waitFor(() -> mage.getY() != y[0], 60);
			key(Keys.ESCAPE);
			// Restarting from the pause popup starts the second round.
			press(shown(PausePopUp.class), 1);
		}
		// Both rounds get the same Mage object, the one the pool handed out again.
		assertSame(mages[0], mages[1]);
	}

	/** Puts a shot in flight on the bat, as the frame's check then finds it: the shot bursts and scores. */
	private static void hit(HauntedForestScreen game, HelmetBat bat)
	{
		// update(0) checks the shot against the bat without moving anything. The shot must start
		// bursting and add exactly one to the score.
		GameHarness.run(() -> {
			int score = score(game);
			Bullet bullet = fresh(game).first();
			bullet.setPosition(bat.getX() + 10, bat.getY() + 10);
			game.update(0);
			assertTrue(bullet.isExploding());
			assertEquals(score + 1, score(game));
		});
	}

	/**
	 * Only shots that are not exploding can still hit, so these are the ones hit() may use.
	 */
	private static Array<Bullet> fresh(HauntedForestScreen game)
	{
		Array<Bullet> bullets = new Array<>();
		for (Bullet bullet : game.shooter.shots)
			if (!bullet.isExploding())
				bullets.add(bullet);
		return bullets;
	}

	private static int score(HauntedForestScreen game)
	{
		// The HUD's texts are joined with '|', and the first field is the score.
		return Integer.parseInt(texts(game.getHud()).split("\\|")[0]);
	}
}
