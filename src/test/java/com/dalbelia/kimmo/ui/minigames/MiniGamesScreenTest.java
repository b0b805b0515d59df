/*
 * Seeds the clouds mini game's saved stats, opens the mini-games menu by clicking the TV, and
 * checks the eight game buttons and the detail panel text for the default and the second game. It
 * then clicks every actor carrying a PlayClickListener and checks that the running game is the
 * clouds one. The find helper searches every Stage registered in the input multiplexer, so actors
 * on any input stage are found.
 */
package com.dalbelia.kimmo.ui.minigames;

import static com.dalbelia.kimmo.game.MiniGameFrameTest.click;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.game;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.e.furniture.TvObject;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.minigame.menu.MiniGameButton;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.proguard.minigames.State;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.screens.minigames.clouds.CloudsMiniGame;
import com.dalbelia.kimmo.state.ProfileManager;

import org.junit.Test;

public class MiniGamesScreenTest extends FreshGame
{
	@Test
	public void theTvListsTheGamesWithTheSelectedGamesStatsAndPlayStartsIt()
	{
		GameHarness.frames(30);
		// Stats stored under the clouds key; they must show in the detail panel once its button is
		// selected.
		State clouds = new State();
		clouds.lastScore = 3;
		clouds.topScore = 7;
		clouds.gamesPlayed = 2;
		GameHarness.run(() -> ProfileManager.getMiniGamesStates().put(BaseScreen.stateKey(MiniGameType.CLOUDS), clouds));

		click(find(TvObject.class).first());
		GameHarness.frames(30);
		assertEquals(UiType.MINI_GAMES, GuiManager.getUiType());
		Array<MiniGameButton> buttons = find(MiniGameButton.class);
		assertEquals(8, buttons.size);
		MiniGameDetailPanel detail = find(MiniGameDetailPanel.class).first();
		// Before any selection the panel shows Spikes; the expected strings show each label
		// followed by "|".
		assertTrue(texts(detail).startsWith("Spikes|"));

		// Button index 1 is clouds, so the panel now shows the seeded 3, 7 and 2.
		click(buttons.get(1));
		assertEquals("Clouds|LAST SCORE: |3|TOP SCORE: |7|GAMES PLAYED: |2|", texts(detail));

		// Every actor with a PlayClickListener is clicked, however many there are.
		for (Actor button : find(Actor.class))
			for (EventListener listener : button.getListeners())
				if (listener instanceof PlayClickListener)
					click(button);
		GameHarness.frames(2);
		assertTrue(game() instanceof CloudsMiniGame);
	}

	/** Every actor of the type on the stages that take input, their roots included, in drawing order. */
	private static <T extends Actor> Array<T> find(Class<T> type)
	{
		// Stages are visited in the multiplexer's processor order; processors that are not stages
		// are skipped.
		Array<T> found = new Array<>();
		for (InputProcessor processor : KimmoGame.inputMultiplexer.getProcessors())
			if (processor instanceof Stage)
				found.addAll(Player.find(((Stage) processor).getRoot(), type));
		return found;
	}
}
