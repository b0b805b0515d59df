/*
 * Checks the pet's reaction to input: a tap starts its interact animation, which ends in idle, and
 * a drag released over empty floor leaves it dropped in the room at a fixed spot.
 */
package com.dalbelia.kimmo.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.screens.Player;

import org.junit.Test;

public class PetTest extends FreshGame
{
	@Test
	public void aTappedPetPlaysAndOneDroppedOnNothingGoesBack()
	{
		GameHarness.frames(30);
		PetBase[] pet = new PetBase[1];
		GameHarness.run(() -> {
			pet[0] = Player.find(Player.place(), PetBase.class).first();
			Player.tap(pet[0]);
			// The tap switches the activity to INTERACTING at once, in the same frame.
			assertEquals(PetActivityState.INTERACTING, PetController.getActualActivityState());
		});
		// The one-shot animation ends in IDLE.
		GameHarness.frames(90);
		GameHarness.run(() -> {
			assertEquals(PetActivityState.IDLE, PetController.getActualActivityState());
			// (600, 330) lies over nothing the pet can be dropped into.
			Player.drag(pet[0], 600, 330, 10);
			assertEquals(PetActivityState.DROPPED, PetController.getActualActivityState());
			assertSame(Player.place(), pet[0].getParent());
			// The pet is set back to (350, 40) in the room's coordinates, not left where it was
			// released.
			assertEquals(new Vector2(350, 40), new Vector2(pet[0].getX(), pet[0].getY()));
		});
	}
}
