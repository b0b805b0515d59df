/*
 * Checks the daily gift: coming back on a new day puts a gift widget on the GUI, tapping it raises
 * coins or owned food and bottles and shows a coin label, and the widget then leaves. A gift
 * appears only when the last log-out falls before today, and only once however often the check
 * runs.
 */
package com.dalbelia.kimmo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.decor.GiftWidget;
import com.dalbelia.kimmo.notification.CoinGainLabel;
import com.dalbelia.kimmo.proguard.state.PetState;
import com.dalbelia.kimmo.resources.DateParser;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.util.DateUtils;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class DailyGiftTest extends FreshGame
{
	@Before
	public void firstRun()
	{
		GameHarness.frames(30);
	}

	@Test
	public void backOnANewDayTheGiftTappedGivesCoinsFoodOrBottles()
	{
		long[] before = new long[1];
		GameHarness.run(() -> {
			GameHarness.game.pause();
			// The log-out date is set between pause and resume, a day back (24 × 3,600,000 ms), so
			// resume finds a log-out on an earlier day.
			ProfileManager.getProfile().lastLogOutDate = DateParser.format(new Date(System.currentTimeMillis() - 24 * 3600000L));
			GameHarness.game.resume();
			GiftWidget gift = Player.find(Player.gui(), GiftWidget.class).first();
			// The gift stands at x = 500 on the GUI.
			assertEquals(500, gift.getX(), 0);
			// before is an array so the lambda can write the value the later frame reads.
			before[0] = wealth();
			Player.tap(gift);
		});
		// The reward comes after the gift's one-second growth.
		GameHarness.frames(90);
		GameHarness.run(() -> {
			assertTrue(wealth() > before[0]);
			assertEquals(1, Player.find(Player.gui(), CoinGainLabel.class).size);
		});
		// 150 more frames for the widget to leave the GUI.
		GameHarness.frames(150);
		GameHarness.run(() -> assertEquals(0, Player.find(Player.gui(), GiftWidget.class).size));
	}

	@Test
	public void theGiftComesOnlyAfterTheDayOfTheLastLogOutAndOnlyOnce()
	{
		GameHarness.run(() -> {
			assertEquals(0, Player.find(Player.gui(), GiftWidget.class).size);
			Date today = DateUtils.startOfDay(new Date());
			// One second after today's start is still today, so no gift is given.
			ProfileManager.getProfile().lastLogOutDate = DateParser.format(new Date(today.getTime() + 1000));
			DailyRewardManager.checkDailyReward();
			assertEquals(0, Player.find(Player.gui(), GiftWidget.class).size);
			ProfileManager.getProfile().lastLogOutDate = DateParser.format(new Date(today.getTime() - 1000));
			DailyRewardManager.checkDailyReward();
			// A second check in a row must not add a second widget.
			DailyRewardManager.checkDailyReward();
			assertEquals(1, Player.find(Player.gui(), GiftWidget.class).size);
		});
	}

	/** Coins plus every food and bottle owned. */
	private static long wealth()
	{
		PetState pet = ProfileManager.getProfile().petState;
		// Each owned food or bottle counts as one unit beside the coins, so any kind of reward
		// raises the sum.
		long sum = pet.coins;
		for (int count : pet.ownedFood.values())
			sum += count;
		for (int count : pet.ownedIngredients.values())
			sum += count;
		return sum;
	}
}
