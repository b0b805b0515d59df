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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.state.CoinsManager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CloudsTest
{
	@Before
	public void startFresh()
	{
		new FileHandle(new File("data/profile.json")).delete();
		GameHarness.start();
	}

	@After
	public void end()
	{
		GameHarness.stop();
	}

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
	public void landingBouncesAPlainCloudFallsARainbowCloudPaysACoin()
	{
		open(MiniGameType.CLOUDS);
		touch(400, 240);
		Player player = part(Player.class);
		long coins = CoinsManager.getCoins();
		float[] y = new float[1];
		Cloud[] cloud = new Cloud[1];
		waitFor(() -> !player.isRising(), 60);
		GameHarness.run(() -> {
			cloud[0] = clouds().get(1);
			while (cloud[0].isRainbow() || cloud[0].isThunder())
				cloud[0].reset();
			y[0] = cloud[0].getY();
			player.setPosition(cloud[0].getX(), cloud[0].getY() + cloud[0].getHeight() * 0.6f);
		});
		GameHarness.frames(2);
		GameHarness.run(() -> assertTrue(player.isRising()));
		GameHarness.frames(60);
		GameHarness.run(() -> assertTrue(cloud[0].getY() < y[0] - 60));

		waitFor(() -> !player.isRising(), 60);
		GameHarness.run(() -> {
			cloud[0] = clouds().get(2);
			while (!cloud[0].isRainbow())
				cloud[0].reset();
			player.setPosition(cloud[0].getX(), cloud[0].getY() + cloud[0].getHeight() * 0.6f);
		});
		GameHarness.frames(2);
		assertEquals(coins + 1, CoinsManager.getCoins());
		GameHarness.run(() -> assertTrue(cloud[0].rainEffect.hasParent()));
	}

	@Test
	public void aThunderCloudTheBeeOrTheLaserWallEndsTheRound()
	{
		BaseScreen game = open(MiniGameType.CLOUDS);
		touch(400, 240);
		Player player = part(Player.class);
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
		GameHarness.run(() -> player.setPosition(part(Bee.class).getX(), part(Bee.class).getY()));
		GameHarness.frames(2);
		assertTrue(game.isEnded());

		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
		// Kept aloft with no progress, the player meets the laser wall after 3 s.
		for (int i = 0; i < 200 && part(LaserWall.class) == null; i++)
			GameHarness.run(() -> player.setY(500));
		GameHarness.run(() -> {
			assertFalse(game.isEnded());
			LaserWall wall = part(LaserWall.class);
			player.setPosition(wall.getX(), wall.getY() + wall.getHeight() / 2);
		});
		GameHarness.frames(2);
		assertTrue(game.isEnded());
		assertEquals(3, state(MiniGameType.CLOUDS).gamesPlayed);
	}

	private static Array<Cloud> clouds()
	{
		Array<Cloud> clouds = new Array<>();
		for (Actor actor : part(Player.class).getParent().getChildren())
			if (actor instanceof Cloud)
				clouds.add((Cloud) actor);
		return clouds;
	}
}
