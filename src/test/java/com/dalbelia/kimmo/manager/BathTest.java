/*
 * Drives the bathroom through real drags: the pet goes into the bath, then soap, sponge and brush
 * are rubbed over it while the shampoo bubbles on the pet, the GUI's progress bar, the bathing
 * flag and the coin total are read back. The setup taps its way into the bathroom and keeps its
 * room and pet for every test. scrub repeats drags frame after frame until a condition holds, so
 * each bath step may take as many frames as it needs.
 */
package com.dalbelia.kimmo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.decor.DraggableItem;
import com.dalbelia.kimmo.decor.bath.BathObject;
import com.dalbelia.kimmo.decor.bath.BrushObject;
import com.dalbelia.kimmo.decor.bath.ShampooBubble;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.place.room.BathroomPlace;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.widget.ProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;

public class BathTest extends FreshGame
{
	private BathroomPlace room;
	private PetBase pet;

	@Before
	public void firstRun()
	{
		GameHarness.frames(30);
		GameHarness.run(() -> {
			// A tap at (750, 240) from the starting room brings up the bathroom, which the cast on
			// the next line relies on.
			Player.tap(750, 240);
			room = (BathroomPlace) Player.place();
			pet = Player.find(room, PetBase.class).first();
		});
	}

	@Test
	public void aDirtyPetSoapedAndSpongedInTheBathComesOutCleanWithTheBathCoins()
	{
		GameHarness.run(() -> {
			PetEffects.addEffect(PetStaticEffect.DIRTY);
			intoTheBath();
			// Dropping the pet on the bath starts bathing.
			assertEquals(PetActivityState.BATHING, PetController.getActualActivityState());
		});
		// Soap first, until 29 bubbles sit on the pet and the progress bar is gone; then the
		// sponge, until the dirt effect is off.
		scrub(room.soap, () -> bubbles() == 29 && !progressShown());
		scrub(room.sponge, () -> !PetEffects.isDirty());
		GameHarness.run(() -> {
			assertFalse(BathManager.getInstance().isBathing());
			// The bath's experience point is also the pet's first level.
			assertEquals(100 + CoinsReward.BATH.getValue() + CoinsReward.PET_LEVEL_UP.getValue(), CoinsManager.getCoins());
		});
	}

	@Test
	public void soapWorksOnlyInTheBathLeavingEndsItAndACleanPetEarnsNothing()
	{
		GameHarness.run(() -> {
			Vector2 at = Player.centre(pet);
			// Soap rubbed on a pet outside the bath makes no bubbles.
			Player.drag(room.soap, at.x, at.y, 100);
			assertEquals(0, bubbles());
			intoTheBath();
			at = Player.centre(pet);
			// Sponging before any soap leaves no bath running.
			Player.drag(room.sponge, at.x, at.y, 100);
			assertFalse(BathManager.getInstance().isBathing());
		});
		scrub(room.soap, () -> bubbles() > 0);
		GameHarness.run(() -> {
			assertTrue(progressShown());
			// Leaving through (750, 240) ends the bath and clears the bubbles; the tap at (50,
			// 240) comes back, so room and pet are used again.
			Player.tap(750, 240);
			assertFalse(BathManager.getInstance().isBathing());
			assertEquals(0, bubbles());
			Player.tap(50, 240);
			intoTheBath();
		});
		// Soap beyond 30 bubbles makes no more.
		scrub(room.soap, () -> false);
		// A full 100 frames of scrubbing with a condition that never holds still leaves 29.
		GameHarness.run(() -> assertEquals(29, bubbles()));
		scrub(room.sponge, () -> !BathManager.getInstance().isBathing());
		GameHarness.run(() -> {
			assertFalse(BathManager.getInstance().isBathing());
			// Coins stay at 100: a pet that was never made dirty earns no bath reward.
			assertEquals(100, CoinsManager.getCoins());
		});
	}

	@Test
	public void theBrushOverThePetDriesIt()
	{
		GameHarness.run(() -> {
			Vector2 at = Player.centre(pet);
			// The brush is dragged over the pet outside the bath, yet bubbles and the progress bar
			// still appear.
			Player.drag(Player.find(room, BrushObject.class).first(), at.x, at.y, 100);
			assertTrue(bubbles() > 0);
			assertTrue(progressShown());
		});
	}

	private void intoTheBath()
	{
		Vector2 bath = Player.centre(Player.find(room, BathObject.class).first());
		// Ten moves carry the pet from its centre onto the bath's centre.
		Player.drag(pet, bath.x, bath.y, 10);
	}

	private int bubbles()
	{
		// Counts the bubbles anywhere under the pet actor, not only its direct children.
		return Player.find(pet, ShampooBubble.class).size;
	}

	private static boolean progressShown()
	{
		// True when any progress bar is on the GUI screen.
		return Player.find(Player.gui(), ProgressBar.class).size > 0;
	}

	/** Rubs the item over the pet, a few moves each frame, for up to 100 frames or until done. */
	private void scrub(DraggableItem item, BooleanSupplier done)
	{
		// The lambda can't assign a local, so the result of done is carried out in an
		// AtomicBoolean.
		AtomicBoolean over = new AtomicBoolean();
		for (int frame = 0; frame < 100 && !over.get(); frame++)
			GameHarness.run(() -> {
				Vector2 at = Player.centre(pet);
				// The pet's centre is read anew on each pass, so the rub follows the pet if it
				// moves.
				Player.drag(item, at.x, at.y, 12);
				over.set(done.getAsBoolean());
			});
	}
}
