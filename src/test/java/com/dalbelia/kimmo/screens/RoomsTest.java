/*
 * Drives the game with Player taps and key presses, and checks which room is shown. The first test
 * taps the right edge four times and expects the bathroom, the gym, the kitchen and then the
 * bedroom, with the pet in each one. It then taps the left edge once to step back to the kitchen.
 * The second test checks that each Escape press first closes the settings screen, then leaves the
 * bathroom for the bedroom, and last ends the HeadlessApplication thread.
 */
package com.dalbelia.kimmo.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.place.room.BathroomPlace;
import com.dalbelia.kimmo.place.room.BedroomPlace;
import com.dalbelia.kimmo.place.room.GymPlace;
import com.dalbelia.kimmo.place.room.KitchenPlace;
import com.dalbelia.kimmo.proguard.enums.UiType;

import org.junit.Test;

public class RoomsTest extends FreshGame
{
	@Test
	public void theArrowsCycleTheRoomsAndTakeThePetAlong()
	{
		GameHarness.frames(30);
		// The game starts in the bedroom. Four right taps visit each other room once and wrap back
		// to the bedroom, which covers the whole cycle.
		for (Class<?> room : new Class<?>[] { BathroomPlace.class, GymPlace.class, KitchenPlace.class, BedroomPlace.class })
			GameHarness.run(() -> {
				Player.tap(750, 240);
				assertEquals(room, Player.place().getClass());
				assertTrue(PetController.isInRoom(Player.place()));
			});
		GameHarness.run(() -> {
			// A left tap in the bedroom goes back one step, to the kitchen.
			Player.tap(50, 240);
			assertEquals(KitchenPlace.class, Player.place().getClass());
		});
	}

	@Test
	public void backLeavesTheScreenThenTheRoomThenTheGame() throws InterruptedException
	{
		GameHarness.frames(30);
		GameHarness.run(() -> {
			// Going to the bathroom first lets each later Escape be told apart by the room it
			// lands in.
			Player.tap(750, 240);
			Player.key(Keys.MENU);
			assertEquals(UiType.SETTINGS, GuiManager.getUiType());
		});
		GameHarness.frames(60);
		GameHarness.run(() -> Player.key(Keys.ESCAPE));
		GameHarness.frames(60);
		GameHarness.run(() -> {
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertEquals(BathroomPlace.class, Player.place().getClass());
			Player.key(Keys.ESCAPE);
			// With no screen open, Escape leaves the bathroom for the bedroom.
			assertEquals(BedroomPlace.class, Player.place().getClass());
		});
		GameHarness.frames(60);
		GameHarness.run(() -> Player.key(Keys.ESCAPE));
		// Polls up to 100 times at 50 ms, about 5 s, for the thread to stop after Escape in the
		// bedroom.
		for (int i = 0; i < 100 && running(); i++)
			Thread.sleep(50);
		assertFalse(running());
	}

	/**
	 * True while a live thread named HeadlessApplication exists. The thread name is the only way
	 * this test tells that the game is still running.
	 */
	private static boolean running()
	{
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().equals("HeadlessApplication") && thread.isAlive())
				return true;
		return false;
	}
}
