package com.dalbelia.kimmo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.Texture;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.GameFlow;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.notification.PausePopUp;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.GameEndType;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.proguard.minigames.ScoresReward;
import com.dalbelia.kimmo.proguard.minigames.State;
import com.dalbelia.kimmo.proguard.state.PetState;
import com.dalbelia.kimmo.proguard.state.Profile;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.screens.UiManager;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.state.ProfileManager;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.Test;

/**
 * The frame every mini-game runs in. The static helpers drive a game as a player does (input through the game's
 * multiplexer) and are shared by the games' own tests.
 */
public class MiniGameFrameTest extends FreshGame
{
	/** Opens the game as the list's Play button does and returns it, not yet started. */
	public static BaseScreen open(MiniGameType type)
	{
		GameHarness.run(() -> GameFlow.openMiniGame(type));
		GameHarness.frames(2);
		return game();
	}

	/** The running game: the first actor of the stage the mini-game screen put on the input. */
	public static BaseScreen game()
	{
		for (InputProcessor processor : KimmoGame.inputMultiplexer.getProcessors())
			if (processor instanceof Stage && ((Stage) processor).getActors().first() instanceof BaseScreen)
				return (BaseScreen) ((Stage) processor).getActors().first();
		return null;
	}

	/** A touch (down and up) at the centre of the actor, in screen coordinates, through the game's input. */
	public static void click(Actor actor)
	{
		Vector2 point = onScreen(actor, actor.getWidth() / 2, actor.getHeight() / 2);
		touch((int) point.x, (int) point.y);
	}

	/** A touch (down and up) at a screen point, through the game's input. */
	public static void touch(int x, int y)
	{
		GameHarness.run(() -> {
			KimmoGame.inputMultiplexer.touchDown(x, y, 0, Buttons.LEFT);
			KimmoGame.inputMultiplexer.touchUp(x, y, 0, Buttons.LEFT);
		});
	}

	/**
	 * Presses at a screen point, moves to another over the given frames and lets go, all through the game's input;
	 * meanwhile Gdx.input reports the pointer there and held, as a window does.
	 */
	public static void drag(int x, int y, int toX, int toY, int frames)
	{
		Input input = Gdx.input;
		int[] at = { x, y };
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
				(proxy, method, args) -> method.getName().equals("getX") ? at[0] : method.getName().equals("getY") ? at[1]
						: method.getName().equals("isTouched") ? Boolean.TRUE : method.invoke(input, args));
		try
		{
			GameHarness.run(() -> KimmoGame.inputMultiplexer.touchDown(x, y, 0, Buttons.LEFT));
			for (int i = 1; i <= frames; i++)
			{
				at[0] = x + (toX - x) * i / frames;
				at[1] = y + (toY - y) * i / frames;
				GameHarness.run(() -> KimmoGame.inputMultiplexer.touchDragged(at[0], at[1], 0));
			}
			GameHarness.run(() -> KimmoGame.inputMultiplexer.touchUp(toX, toY, 0, Buttons.LEFT));
		}
		finally
		{
			Gdx.input = input;
		}
	}

	/** The screen point of a point of the actor, read on the game's thread: while a frame draws, groups move their children. */
	public static Vector2 onScreen(Actor actor, float x, float y)
	{
		Vector2 point = new Vector2(x, y);
		GameHarness.run(() -> actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(point)));
		return point;
	}

	public static void key(int keycode)
	{
		GameHarness.run(() -> KimmoGame.inputMultiplexer.keyDown(keycode));
	}

	/** Lets the game run until the condition, checked on the game's thread, holds; at most the given frames. */
	public static void waitFor(BooleanSupplier condition, int frames)
	{
		boolean[] done = { false };
		for (int i = 0; i < frames && !done[0]; i++)
			GameHarness.run(() -> done[0] = condition.getAsBoolean());
		assertTrue("waited " + frames + " frames", done[0]);
	}

	/** The first child of the game's layer (leftPanel) of the given type, or null. */
	public static <T extends Actor> T part(Class<T> type)
	{
		return Player.firstChild(game().leftPanel, type);
	}

	/** The first child of the game's UI layer of the given type, or null. */
	public static <T extends Actor> T shown(Class<T> type)
	{
		return Player.firstChild(game().contentPanel, type);
	}

	/** Every text shown in the group, its children's included. */
	public static String texts(Group group)
	{
		StringBuilder text = new StringBuilder();
		for (Actor actor : group.getChildren())
			if (actor instanceof Label)
				text.append(((Label) actor).getText()).append('|');
			else if (actor instanceof Group)
				text.append(texts((Group) actor));
		return text.toString();
	}

	/** The popup's exit (0) or restart (1) button, once it has slid in. */
	public static void press(Group popup, int button)
	{
		GameHarness.frames(40);
		click(Player.children(popup, ImageButton.class).get(button));
	}

	public static State state(MiniGameType type)
	{
		return ProfileManager.getMiniGamesStates().get(BaseScreen.stateKey(type));
	}

	@Test
	public void eachGameRunsInTheFrameFromTapToStartToTheHouse()
	{
		for (MiniGameType type : new MiniGameType[] { MiniGameType.SPIKES, MiniGameType.CLOUDS, MiniGameType.CATCH, MiniGameType.BLOCKS })
		{
			long coins = CoinsManager.getCoins();
			BaseScreen game = open(type);
			assertTrue(GameHarness.game.getScreen() instanceof MiniGameScreen);
			Texture page = AtlasManager.getAtlas().getTextures().first();
			assertNotEquals(0, page.getTextureObjectHandle());
			// Blocks starts itself; the others wait for a tap.
			assertEquals(type != MiniGameType.BLOCKS, shown(TapToStartLabel.class) != null);
			touch(400, 240);
			assertNull(shown(TapToStartLabel.class));

			GameHarness.run(game::gameOver);
			press(shown(EndGamePopUp.class), 1);
			assertNull(shown(EndGamePopUp.class));
			touch(400, 240);
			assertNull(shown(TapToStartLabel.class));
			GameHarness.run(() -> {
				game.addScores(ScoresReward.FOX_CLICKED);
				game.addCoins(CoinsReward.CATCH_THE_FOX_CLICK);
				game.gameOver();
			});
			String[] hud = texts(game.getHud()).split("\\|");
			press(shown(EndGamePopUp.class), 0);

			assertTrue(GameHarness.game.getScreen() instanceof UiManager);
			assertEquals(0, page.getTextureObjectHandle());
			assertEquals(2, state(type).gamesPlayed);
			assertTrue(state(type).lastScore >= 1);
			assertEquals(hud[0], "" + state(type).lastScore);
			assertTrue(CoinsManager.getCoins() >= coins + 1);
			assertEquals(hud[1], "" + (CoinsManager.getCoins() - coins));
		}
		long coins = CoinsManager.getCoins();
		GameHarness.stop();
		Profile saved = savedProfile();
		assertEquals(coins, saved.petState.coins);
		assertEquals(4, saved.miniGamesStates.size);
		assertEquals(2, saved.miniGamesStates.get("blocks_state").gamesPlayed);
		GameHarness.start();
	}

	@Test
	public void escapePausesAndResumesAppPausePausesAndThePopupRestartsOrExits()
	{
		open(MiniGameType.CATCH);
		touch(400, 240);
		key(Keys.ESCAPE);
		assertNotNull(shown(PausePopUp.class));
		String[] time = new String[1];
		GameHarness.run(() -> time[0] = texts(shown(TimerBar.class)));
		GameHarness.frames(70);
		GameHarness.run(() -> assertEquals(time[0], texts(shown(TimerBar.class))));
		key(Keys.ESCAPE);
		assertNull(shown(PausePopUp.class));
		GameHarness.frames(70);
		GameHarness.run(() -> assertNotEquals(time[0], texts(shown(TimerBar.class))));

		GameHarness.run(GameHarness.game::pause);
		press(shown(PausePopUp.class), 1);
		assertNull(shown(PausePopUp.class));
		assertNotNull(shown(TapToStartLabel.class));
		assertNull(state(MiniGameType.CATCH));

		touch(400, 240);
		key(Keys.ESCAPE);
		press(shown(PausePopUp.class), 0);
		assertTrue(GameHarness.game.getScreen() instanceof UiManager);
		assertEquals(1, state(MiniGameType.CATCH).gamesPlayed);
	}

	@Test
	public void aRoundEndsOnceWithARecordLostOrTimeOutPopupAndIsSaved()
	{
		BaseScreen game = open(MiniGameType.CATCH);
		PetState pet = ProfileManager.getProfile().petState;
		int level = pet.level;
		touch(400, 240);
		GameHarness.run(() -> {
			for (int i = 0; i < 14; i++)
				game.addScores(ScoresReward.FOX_CLICKED);
			game.gameOver();
			game.gameOver();
		});
		assertTrue(texts(shown(EndGamePopUp.class)).contains(I18nManager.translate("game_record")));
		assertEquals(1, state(MiniGameType.CATCH).gamesPlayed);
		assertEquals(14, state(MiniGameType.CATCH).topScore);
		// Below the game's minimum score there is no level-up check.
		assertEquals(0, pet.experience);

		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
		GameHarness.run(game::gameOver);
		assertTrue(texts(shown(EndGamePopUp.class)).contains(I18nManager.translate("game_lost")));
		assertEquals(2, state(MiniGameType.CATCH).gamesPlayed);
		assertEquals(0, state(MiniGameType.CATCH).lastScore);
		assertEquals(14, state(MiniGameType.CATCH).topScore);

		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
		GameHarness.run(() -> {
			for (int i = 0; i < 15; i++)
				game.addScores(ScoresReward.FOX_CLICKED);
			game.showEndResult(GameEndType.TIME_OUT);
		});
		String result = texts(shown(EndGamePopUp.class));
		assertTrue(result.contains(I18nManager.translate("game_record")));
		assertEquals(level + 1, pet.level);

		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
		GameHarness.run(() -> game.showEndResult(GameEndType.TIME_OUT));
		result = texts(shown(EndGamePopUp.class));
		assertTrue(result.contains(I18nManager.translate("game_time_out_msg")));
		assertFalse(result.contains(I18nManager.translate("game_record")));
		assertEquals(4, state(MiniGameType.CATCH).gamesPlayed);
		assertEquals(15, state(MiniGameType.CATCH).topScore);
	}
}
