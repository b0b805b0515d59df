/*
 * Plays the catch mini-game through the MiniGameFrameTest helpers. open starts the game, touch
 * begins a round, and click hits a target once up has found one that is fully out. The tests check
 * that each fox scores, that the second fox pays a coin, and that an enemy or the timer ends the
 * round and shows the end pop-up. They also check that a power-up adds time, and they read the
 * stored last score and play count through state.
 */
package com.dalbelia.kimmo.screens.minigames.catchgame.controller;

import static com.dalbelia.kimmo.game.MiniGameFrameTest.click;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.game;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.open;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.shown;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.state;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.texts;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.touch;
import static com.dalbelia.kimmo.game.MiniGameFrameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.game.TimerBar;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.state.CoinsManager;

import org.junit.Test;

public class CatchTest extends FreshGame
{
	@Test
	public void foxesScoreEverySecondFoxPaysAndAnEnemyEndsTheRound()
	{
		BaseScreen game = open(MiniGameType.CATCH);
		// Coins are read before play, so the payout can be checked as a difference.
		long coins = CoinsManager.getCoins();
		touch(400, 240);
		click(up(FoxSprite.class));
		// The HUD texts are joined with '|'. After one fox the score is 1 and the second field is
		// still 0. It becomes 1 when the second fox pays its coin.
		GameHarness.run(() -> assertTrue(texts(game.getHud()).startsWith("1|0|")));
		click(up(FoxSprite.class));
		GameHarness.run(() -> assertTrue(texts(game.getHud()).startsWith("2|1|")));
		assertEquals(coins + 1, CoinsManager.getCoins());

		click(up(EnemySprite.class));
		// An enemy hit ends the round at once, and its score of 2 is stored as the last score.
		assertTrue(game.isEnded());
		assertNotNull(shown(EndGamePopUp.class));
		assertEquals(2, state(MiniGameType.CATCH).lastScore);
	}

	@Test
	public void aPowerUpAddsTimeAndTheTimerEndsTheRoundWithTimeOut()
	{
		BaseScreen game = open(MiniGameType.CATCH);
		// With this seed the first lane's first roll raises the power-up.
		GameHarness.run(() -> MathUtils.random.setSeed(14));
		touch(400, 240);
		PowerUpSprite powerUp = up(PowerUpSprite.class);
		TimerBar timer = shown(TimerBar.class);
		GameHarness.run(() -> {
			// Moving the timer on by 10 s shows 00:19. The power-up then raises it to 00:22, three
			// seconds more.
			timer.act(10);
			assertEquals("00:19|", texts(timer));
		});
		click(powerUp);
		GameHarness.run(() -> assertEquals("00:22|", texts(timer)));

		// Another 30 s runs the timer out, and two frames let the game end the round.
		GameHarness.run(() -> timer.act(30));
		GameHarness.frames(2);
		assertTrue(game.isEnded());
		// The translated time-out message tells this ending apart from an enemy hit.
		assertTrue(texts(shown(EndGamePopUp.class)).contains(I18nManager.translate("game_time_out_msg")));
		assertEquals(1, state(MiniGameType.CATCH).gamesPlayed);
	}

	/** Waits for a target of the type to be out of its snag, and not yet hit. */
	private static <T extends CatchSprite> T up(Class<T> type)
	{
		// A one-slot array lets the lambda store the actor it finds, because a captured local must
		// be effectively final.
		Actor[] found = { null };
		// Searches the left panel again on each check, with a limit of 1200.
		waitFor(() -> (found[0] = up(type, game().leftPanel)) != null, 1200);
		return type.cast(found[0]);
	}

	private static Actor up(Class<?> type, Group group)
	{
		for (Actor actor : group.getChildren())
		{
			// A fox that shows its hitDrawable has already been caught, so it is skipped.
			if (type.isInstance(actor) && !(actor instanceof FoxSprite && ((FoxSprite) actor).getDrawable() == ((FoxSprite) actor).hitDrawable))
			{
				// Well out: a point below its centre is clear of the snag.
				Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 4));
				// A touchable hit test at that point must return the actor itself. If the snag or
				// another actor covers the point, the target is not out yet.
				if (actor.getStage().hit(point.x, point.y, true) == actor)
					return actor;
			}
			// Searches child groups depth first and returns the first match found there.
			if (actor instanceof Group && up(type, (Group) actor) != null)
				return up(type, (Group) actor);
		}
		return null;
	}
}
