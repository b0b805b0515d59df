/*
 * Checks the bedroom: the floor lamp darkens the room and dims the GUI, a pet in bed sleeps only
 * in the dark and below full energy, and the wardrobe and TV open their screens while the door
 * keeps the standard GUI. The lamp drops a second tap within 100 ms, so pastDebounce sleeps in
 * real time between taps that must both count.
 */
package com.dalbelia.kimmo.place.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.e.furniture.BedObject;
import com.dalbelia.kimmo.e.furniture.DoorObject;
import com.dalbelia.kimmo.e.furniture.TvObject;
import com.dalbelia.kimmo.e.furniture.WardrobeObject;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.ui.clothes.ClothesScreen;
import com.dalbelia.kimmo.ui.minigames.MiniGamesScreen;

import java.util.Date;

import org.junit.Test;

public class BedroomTest extends FreshGame
{
	@Test
	public void theLampDarkensTheRoomAndThePetDraggedToBedSleeps()
	{
		GameHarness.frames(30);
		GameHarness.run(() -> {
			BedroomPlace room = (BedroomPlace) Player.place();
			PetBase pet = Player.find(room, PetBase.class).first();
			BedObject bed = Player.find(room, BedObject.class).first();
			Player.tap(room.floorLamp);
			// A second tap within 100 ms of the first is dropped.
			Player.tap(room.floorLamp);
			assertTrue(room.floorLamp.isLightOff());
			// The light being off dims the GUI screen too.
			assertTrue(Player.gui().isDimmed());

			Player.drag(pet, Player.centre(bed).x, Player.centre(bed).y, 10);
			// Dropped on the bed, the pet becomes a child of the bed and sits at (90, 50) in the
			// bed's own coordinates.
			assertSame(bed, pet.getParent());
			assertEquals(new Vector2(90, 50), new Vector2(pet.getX(), pet.getY()));
			// In a dark room the pet in bed sleeps.
			assertEquals(PetActivityState.SLEEPING, PetController.getActualActivityState());

			pastDebounce();
			Player.tap(room.floorLamp);
			assertFalse(room.floorLamp.isLightOff());
			assertFalse(Player.gui().isDimmed());
			// With the light back on the pet stays in bed but wakes.
			assertEquals(PetActivityState.IN_BED, PetController.getActualActivityState());
		});
	}

	@Test
	public void inBedThePetSleepsOnlyInTheDarkAndBelowFullEnergy()
	{
		GameHarness.frames(30);
		GameHarness.run(() -> {
			BedroomPlace room = (BedroomPlace) Player.place();
			// (180, 120) is over the bed; the light is on, so the pet lies awake.
			Player.drag(Player.find(room, PetBase.class).first(), 180, 120, 10);
			assertEquals(PetActivityState.IN_BED, PetController.getActualActivityState());

			// Away for three minutes in bed: +10 energy a minute.
			PetController.decreaseStat(PetStateType.ENERGY, 50);
			PetController.recalculateStats(new Date(System.currentTimeMillis() - 3 * 60000L));
			// 65 is the 35 left after the decrease plus 3 × 10 for the three minutes in bed.
			assertEquals(65, PetController.getStat(PetStateType.ENERGY));

			Player.tap(room.floorLamp);
			// The light goes off and the pet sleeps.
			assertEquals(PetActivityState.SLEEPING, PetController.getActualActivityState());
			pastDebounce();
			Player.tap(room.floorLamp);
			// The light comes back on and the pet wakes.
			assertEquals(PetActivityState.IN_BED, PetController.getActualActivityState());

			PetController.increaseStat(PetStateType.ENERGY, 100);
			pastDebounce();
			Player.tap(room.floorLamp);
			// This tap turns the light off again, yet a pet at full energy stays awake in bed.
			assertEquals(PetActivityState.IN_BED, PetController.getActualActivityState());
		});
	}

	@Test
	public void theWardrobeAndTheTvOpenTheirScreensAndTheDoorNothing()
	{
		GameHarness.frames(30);
		GameHarness.run(() -> {
			Player.tap(Player.find(Player.place(), DoorObject.class).first());
			// Tapping the door leaves the GUI standard.
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			Player.tap(Player.find(Player.place(), WardrobeObject.class).first());
			assertEquals(UiType.CLOTHES, GuiManager.getUiType());
		});
		GameHarness.frames(60);
		GameHarness.run(() -> {
			assertTrue(Player.gui() instanceof ClothesScreen);
			// The clothes screen puts the pet into DRESSING.
			assertEquals(PetActivityState.DRESSING, PetController.getActualActivityState());
			// Escape leaves the clothes screen before the TV is tapped.
			Player.key(Keys.ESCAPE);
		});
		GameHarness.frames(60);
		GameHarness.run(() -> Player.tap(Player.find(Player.place(), TvObject.class).first()));
		GameHarness.frames(60);
		GameHarness.run(() -> assertTrue(Player.gui() instanceof MiniGamesScreen));
	}

	/** Waits out the 100 ms after a tap in which the same object drops the next one. */
	private static void pastDebounce()
	{
		try
		{
			// 110 ms clears the 100 ms window with 10 ms to spare; frames are not enough, as the
			// window is timed by the clock.
			Thread.sleep(110);
		}
		catch (InterruptedException e)
		{
			// An interrupt fails the test instead of needing a throws clause.
			throw new AssertionError(e);
		}
	}
}
