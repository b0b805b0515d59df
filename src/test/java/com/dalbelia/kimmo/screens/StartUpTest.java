/*
 * Checks the game's state right after start-up and across a stop and restart. The tests read the
 * saved profile and write it back through PROFILE as Base64-encoded JSON. Starting again shows how
 * the profile loads: coins are kept, stats drop for the time since the logout date, and an
 * unreadable file is replaced by a new profile. A last test calls recalculateStats with past dates
 * to find the day counts at which the pet becomes dirty and then sick.
 */
package com.dalbelia.kimmo.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.petsummary.PetMainScreen;
import com.dalbelia.kimmo.place.room.BedroomPlace;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.proguard.state.Profile;
import com.dalbelia.kimmo.resources.DateParser;
import com.dalbelia.kimmo.shop.RoomDefaults;
import com.dalbelia.kimmo.state.CoinsManager;

import java.util.Date;

import org.junit.Test;

public class StartUpTest extends FreshGame
{
	@Test
	public void startsInTheBedroomWithThePetAndTheMainGui()
	{
		KimmoGame game = GameHarness.game;
		GameHarness.frames(30);
		GameHarness.run(() -> {
			// The screen is cast to UiManager so the test can read its currentView and screen
			// fields.
			UiManager world = (UiManager) game.getScreen();
			assertTrue(world.currentView instanceof BedroomPlace);
			assertTrue(PetController.isInRoom(world.currentView));
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertTrue(world.screen instanceof PetMainScreen);
			// hasParent checks that the main screen is attached to the stage, not only created.
			assertTrue(world.screen.hasParent());
		});
	}

	@Test
	public void theProfileIsKeptAndStatsDropForTheTimeAway()
	{
		// A new profile holds 100 coins, so after adding 25 the saved value must be 125.
		GameHarness.run(() -> CoinsManager.addCoins(25));
		GameHarness.stop();

		Profile saved = savedProfile();
		assertEquals(125, saved.petState.coins);
		// Sets the logout time 120 minutes back. The assertions below expect 12 steps of each
		// decrease rate for this time.
		saved.lastLogOutDate = DateParser.format(new Date(System.currentTimeMillis() - 120 * 60000L));
		// Writes the edited profile back in the same form it is read, JSON then Base64, and
		// replaces the file's contents.
		PROFILE.writeString(Base64Coder.encodeString(new Json().toJson(saved)), false);

		GameHarness.start();
		GameHarness.run(() -> {
			assertEquals(125, CoinsManager.getCoins());
			// The starting values are 80 for food, 70 for fun and 85 for energy. Each stat loses
			// 12 times its decrease rate.
			assertEquals(80 - 12 * RoomDefaults.foodDecreaseRate, PetController.getStat(PetStateType.FOOD));
			assertEquals(70 - 12 * RoomDefaults.funDecreaseRate, PetController.getStat(PetStateType.FUN));
			assertEquals(85 - 12 * RoomDefaults.energyDecreaseRate, PetController.getStat(PetStateType.ENERGY));
		});
	}

	@Test
	public void anUnreadableProfileGivesWayToANewOne()
	{
		GameHarness.stop();
		// Text that cannot be read as a profile must give way to a new profile with 100 coins.
		// That profile is also saved, which the last assertion checks.
		PROFILE.writeString("not a profile", false);
		GameHarness.start();
		GameHarness.run(() -> assertEquals(100, CoinsManager.getCoins()));
		assertEquals(100, savedProfile().petState.coins);
	}

	@Test
	public void aLongAbsenceMakesThePetDirtyThenSick()
	{
		GameHarness.run(() -> {
			// After 29 days away the pet stays clean. After 30 days it is dirty but not sick, and
			// after 60 days it is sick.
			PetController.recalculateStats(daysAgo(29));
			assertFalse(PetEffects.isDirty());
			PetController.recalculateStats(daysAgo(30));
			assertTrue(PetEffects.isDirty());
			assertFalse(PetEffects.isSick());
			PetController.recalculateStats(daysAgo(60));
			assertTrue(PetEffects.isSick());
		});
	}

	private static Date daysAgo(int days)
	{
		// The long literals keep the product from overflowing int: 60 days is 5,184,000,000 ms.
		return new Date(System.currentTimeMillis() - days * 24L * 3600000L);
	}
}
