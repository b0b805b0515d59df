/*
 * Checks the pet's sleep through PetTicker's minute task, which is reached by reflection and run
 * by hand instead of waiting for its timer. Putting the pet to sleep schedules the task, and each
 * run adds energy. When energy is full, the pet wakes into bed, the task is unscheduled and the
 * sleep coins are paid. The second test stops and restarts the game and checks that a sleeping pet
 * comes back asleep, on its item, with the task scheduled again.
 */
package com.dalbelia.kimmo.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Timer.Task;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.state.CoinsManager;

import java.lang.reflect.Field;

import org.junit.Test;

public class SleepTest extends FreshGame
{
	@Test
	public void eachMinuteAsleepGivesTenEnergyAndAtFullThePetWakesWithTheSleepCoins() throws ReflectiveOperationException
	{
		Task minute = minute();
		GameHarness.run(() -> {
			PetController.setActivityState(PetActivityState.SLEEPING);
			assertTrue(minute.isScheduled());
			// One run raises energy from 85 to 95. The pet keeps sleeping and no coins are paid
			// yet.
			minute.run();
			assertEquals(95, PetController.getStat(PetStateType.ENERGY));
			assertEquals(PetActivityState.SLEEPING, PetController.getActualActivityState());
			assertEquals(100, CoinsManager.getCoins());

			minute.run();
			// The second run caps energy at 100 and ends the sleep.
			assertEquals(100, PetController.getStat(PetStateType.ENERGY));
			assertEquals(PetActivityState.IN_BED, PetController.getActualActivityState());
			assertFalse(minute.isScheduled());
			// The first experience point is also the pet's first level.
			assertEquals(100 + CoinsReward.SLEEP.getValue() + CoinsReward.PET_LEVEL_UP.getValue(), CoinsManager.getCoins());
		});
	}

	@Test
	public void aPetAsleepWhenTheGameClosedSleepsOnInBedAfterTheRestart() throws ReflectiveOperationException
	{
		GameHarness.run(() -> {
			// At 35 energy the pet is far from full, so it is still asleep when the game stops.
			PetController.decreaseStat(PetStateType.ENERGY, 50);
			PetController.setActivityState(PetActivityState.SLEEPING);
		});
		GameHarness.stop();

		GameHarness.start();
		Task minute = minute();
		GameHarness.run(() -> {
			assertEquals(PetActivityState.SLEEPING, PetController.getActualActivityState());
			assertTrue(PetController.isOnPetItem());
			assertTrue(minute.isScheduled());
		});
	}

	/** The ticker's task, which its timer runs each minute. */
	private static Task minute() throws ReflectiveOperationException
	{
		// Both private fields are read by reflection, and setAccessible is needed on each before
		// get.
		Field instance = PetTicker.class.getDeclaredField("instance"), task = PetTicker.class.getDeclaredField("task");
		instance.setAccessible(true);
		task.setAccessible(true);
		// get(null) reads the static instance, whose task field is then read.
		return (Task) task.get(instance.get(null));
	}
}
