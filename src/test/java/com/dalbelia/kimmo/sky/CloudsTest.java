package com.dalbelia.kimmo.sky;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.state.CoinsManager;

import org.junit.Test;

public class CloudsTest extends FreshGame
{
	@Test
	public void steeredAheadThePlayerScoresByDistanceAndAFallEndsTheRound()
	{
		BaseScreen game = open(MiniGameType.CLOUDS);
		touch(400, 240);
		float start = KimmoGame.camera.position.y;
		// A touch on the upper half of the screen steers ahead (the game is turned a quarter).
		drag(400, 100, 400, 100, 60);
		GameHarness.run(() -> {
			assertTrue(KimmoGame.camera.position.y > start + 40);
			assertTrue(Integer.parseInt(texts(game.getHud()).split("\\|")[0]) >= 1);
		});
		waitFor(game::isEnded, 900);
		assertEquals(1, state(MiniGameType.CLOUDS).gamesPlayed);
		assertTrue(state(MiniGameType.CLOUDS).lastScore >= 1);
	}

	@Test
	public void landingBouncesAPlainCloudFallsARainbowCloudPaysACoinAndEveryFifthMarkPays()
	{
		BaseScreen game = open(MiniGameType.CLOUDS);
		Player player = part(Player.class);
		touch(400, 240);
		long coins = CoinsManager.getCoins();
		float[] y = new float[1];
		Cloud[] cloud = { land(player, false) };
		GameHarness.run(() -> y[0] = cloud[0].getY());
		GameHarness.frames(2);
		GameHarness.run(() -> assertTrue(player.isRising()));
		waitFor(() -> cloud[0].getY() < y[0] - 60, 60);

		cloud[0] = land(player, true);
		GameHarness.frames(2);
		assertEquals(coins + 1, CoinsManager.getCoins());
		GameHarness.run(() -> assertTrue(cloud[0].coin.hasParent()));

		// Five more marks of 100 ahead: five points and one coin.
		GameHarness.run(() -> y[0] = Integer.parseInt(texts(game.getHud()).split("\\|")[0]));
		for (int i = 0; i < 5; i++)
			GameHarness.run(() -> KimmoGame.camera.position.y += 150);
		GameHarness.run(() -> assertEquals((int) y[0] + 5, Integer.parseInt(texts(game.getHud()).split("\\|")[0])));
		assertEquals(coins + 2, CoinsManager.getCoins());
	}

	@Test
	public void aThunderCloudTheBeeOrTheLaserWallEndsTheRound()
	{
		BaseScreen game = open(MiniGameType.CLOUDS);
		Player player = part(Player.class);
		touch(400, 240);
		GameHarness.run(() -> {
			Cloud cloud = clouds().get(1);
			while (!cloud.isThunder())
				cloud.reset();
			player.setPosition(cloud.getX() + cloud.getWidth() / 2 - player.getWidth() / 2, cloud.getY() - player.getHeight() / 2);
		});
		GameHarness.frames(2);
		assertTrue(game.isEnded());

		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
		// Landing on the bee's upper half stomps it: the player bounces and the round goes on.
		waitFor(() -> {
			if (player.isRising())
				return false;
			noThunder();
			player.setPosition(part(Bee.class).getX(), part(Bee.class).getY() + part(Bee.class).getHeight() * 0.75f);
			return true;
		}, 60);
		GameHarness.frames(2);
		GameHarness.run(() -> assertTrue(!game.isEnded() && player.isRising()));
		GameHarness.run(() -> player.setPosition(part(Bee.class).getX(), part(Bee.class).getY()));
		GameHarness.frames(2);
		assertTrue(game.isEnded());

		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
		// Kept aloft with no progress, the player meets the laser wall after 3 s (and no thunder cloud meanwhile).
		waitFor(() -> {
			player.setY(500);
			noThunder();
			return part(LaserWall.class) != null;
		}, 300);
		GameHarness.run(() -> {
			assertFalse(game.isEnded());
			LaserWall wall = part(LaserWall.class);
			player.setPosition(wall.getX(), wall.getY() + wall.getHeight() / 2);
		});
		GameHarness.frames(2);
		assertTrue(game.isEnded());
		assertEquals(3, state(MiniGameType.CLOUDS).gamesPlayed);
	}

	/**
	 * Once the player falls, puts it on the first cloud, which the level checks first, made a rainbow or a plain one and
	 * moved to mid-view, out of reach of the view's edge where clouds leave.
	 */
	private static Cloud land(Player player, boolean rainbow)
	{
		Cloud[] cloud = new Cloud[1];
		waitFor(() -> {
			if (player.isRising())
				return false;
			noThunder();
			cloud[0] = clouds().first();
			while (cloud[0].isRainbow() != rainbow || cloud[0].isThunder())
				cloud[0].reset();
			cloud[0].setX(KimmoGame.camera.position.y);
			player.setPosition(cloud[0].getX(), cloud[0].getY() + cloud[0].getHeight() * 0.6f);
			return true;
		}, 60);
		return cloud[0];
	}

	/** Re-rolls each thunder cloud, whose bolt would end the round where it met the player. */
	private static void noThunder()
	{
		for (Cloud cloud : clouds())
			while (cloud.isThunder())
				cloud.reset();
	}

	private static Array<Cloud> clouds()
	{
		return children(part(Player.class).getParent(), Cloud.class);
	}
}
