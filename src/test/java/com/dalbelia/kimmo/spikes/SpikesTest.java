/*
 * Plays the spikes mini-game through the MiniGameFrameTest helpers and moves parts by hand to
 * force hits. The first test checks that a tap lifts the player and that a coin icon placed on the
 * player pays one coin. It also checks that a wall bounce scores a point, brings three spikes on
 * the right column, and that the round then ends by itself. The second test ends one round on a
 * spike and another on the top panel, and checks that both rounds are counted.
 */
package com.dalbelia.kimmo.spikes;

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

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.notification.EndGamePopUp;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.spikes.parts.CoinIcon;
import com.dalbelia.kimmo.spikes.parts.Player;
import com.dalbelia.kimmo.spikes.parts.RightSpikeColumn;
import com.dalbelia.kimmo.spikes.parts.TopPanel;
import com.dalbelia.kimmo.state.CoinsManager;

import org.junit.Test;

public class SpikesTest extends FreshGame
{
	@Test
	public void tapsJumpAWallScoresAndBringsTheOppositeSpikesCoinsPayAndTheRoundEnds()
	{
		BaseScreen game = open(MiniGameType.SPIKES);
		long coins = CoinsManager.getCoins();
		Player player = part(Player.class);
		// The first touch starts the round. The height is read next, so the second touch's jump
		// can be measured.
		touch(400, 240);
		float[] y = new float[1];
		GameHarness.run(() -> y[0] = player.getY());
		touch(400, 240);
		GameHarness.frames(5);
		GameHarness.run(() -> {
			assertTrue(player.getY() > y[0]);
			// Placing the coin icon on the player forces a pickup within the next frames.
			part(CoinIcon.class).setPosition(player.getX(), player.getY());
		});
		GameHarness.frames(2);
		assertEquals(coins + 1, CoinsManager.getCoins());

		// Waits for the first wall bounce, with a limit of 120.
		waitFor(() -> player.bounces == 1, 120);
		GameHarness.run(() -> {
			assertTrue(texts(game.getHud()).startsWith("1|"));
			// After the first bounce, the right column holds three spikes.
			assertEquals(3, part(RightSpikeColumn.class).getChildren().size);
		});

		// With no more taps, the round ends by itself.
		waitFor(game::isEnded, 300);
		assertEquals(1, state(MiniGameType.SPIKES).gamesPlayed);
		assertTrue(state(MiniGameType.SPIKES).lastScore >= 1);
	}

	@Test
	public void aSpikeAheadOrTheTopPanelEndsTheRound()
	{
		BaseScreen game = open(MiniGameType.SPIKES);
		Player player = part(Player.class);
		touch(400, 240);
		waitFor(() -> player.bounces == 1, 120);
		touch(400, 240);
		GameHarness.frames(15);
		GameHarness.run(() -> {
			assertFalse(game.isEnded());
			RightSpikeColumn column = part(RightSpikeColumn.class);
			Actor spike = column.getChildren().first();
			// Puts the player 30 left of the column, at the first spike's middle less 20, so the
			// next frames meet that spike.
			player.setPosition(column.getX() - 30, column.getY() + spike.getY() + spike.getHeight() / 2 - 20);
		});
		GameHarness.frames(2);
		assertTrue(game.isEnded());

		// Presses button 1 of the end pop-up, and a touch then starts play again.
		press(shown(EndGamePopUp.class), 1);
		touch(400, 240);
		// Moving the player up to the top panel's height ends this round.
		GameHarness.run(() -> player.setY(part(TopPanel.class).getY()));
		GameHarness.frames(2);
		assertTrue(game.isEnded());
		assertEquals(2, state(MiniGameType.SPIKES).gamesPlayed);
	}
}
