/*
 * Checks the main GUI: the avatar's mood follows the pet's stats, a low stat adds an alert icon
 * that blinks once and rests, the alert leaves when the stat recovers, and a level-up updates the
 * level badge and coin display and shows its popup.
 */
package com.dalbelia.kimmo.petsummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.notification.LevelUpPopUp;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.ui.LevelBadge;
import com.dalbelia.kimmo.widget.EffectImage;

import org.junit.Test;

public class MainGuiTest extends FreshGame
{
	@Test
	public void theMoodGaugesCoinsAndLevelFollowThePet()
	{
		GameHarness.frames(30);
		GameHarness.run(() -> {
			PetMainScreen gui = (PetMainScreen) Player.gui();
			assertTrue(Player.shows(gui, "avatar_happy"));
			assertFalse(Player.shows(gui, "notif_exclamation_mark"));
			PetController.decreaseStat(PetStateType.FUN, 20);
			// A 20 drop in fun turns the avatar from happy to neutral.
			assertTrue(Player.shows(gui, "avatar_neutral"));
			PetController.decreaseStat(PetStateType.FOOD, 60);
			assertTrue(Player.shows(gui, "avatar_sad"));
			// A 60 drop in food makes the avatar sad and adds the alert mark.
			assertTrue(Player.shows(gui, "notif_exclamation_mark"));

			PetController.notifyLevelUpIfNeeded();
			assertEquals("1\n", Player.texts(Player.find(gui, LevelBadge.class).first()));
			// Each label's text ends with a newline, as Player.texts adds it.
			assertEquals("150\n", Player.texts(gui.summary.coinDisplay));
			assertEquals(1, Player.find(gui, LevelUpPopUp.class).size);
		});
	}

	@Test
	public void aLowStatsAlertBlinksOnceAndRestsAtItsSize()
	{
		GameHarness.frames(30);
		GameHarness.run(() -> PetController.decreaseStat(PetStateType.FOOD, 60));
		// The blink grows the icon to 1.2 and back to 1 within 1.1 s, then rests 3 s.
		float[] scale = new float[2];
		long start = System.currentTimeMillis();
		// Runs frames for 1.6 s of real time, past the 1.1 s blink but within the 3 s rest,
		// keeping the highest scale and the latest one.
		while (System.currentTimeMillis() - start < 1600)
			GameHarness.run(() -> {
				scale[1] = Player.find(Player.gui(), EffectImage.class).first().getScaleX();
				scale[0] = Math.max(scale[0], scale[1]);
			});
		assertTrue(scale[0] > 1.15f);
		// The last scale read falls in the rest, so it must be back at 1.
		assertEquals(1f, scale[1], 0.01f);
	}

	@Test
	public void theAlertGoesWhenTheStatRecoversAndStopsBlinking()
	{
		GameHarness.frames(30);
		EffectImage[] alert = new EffectImage[1];
		GameHarness.run(() -> {
			PetController.decreaseStat(PetStateType.FOOD, 60);
			alert[0] = Player.find(Player.gui(), EffectImage.class).first();
			// Lowering and raising the stat in the same frame still removes the alert.
			PetController.increaseStat(PetStateType.FOOD, 60);
		});
		GameHarness.frames(2);
		GameHarness.run(() -> {
			assertFalse(alert[0].hasParent());
			// The scale is set by hand to see that no blink acts on the removed alert.
			alert[0].setScale(1f);
		});
		GameHarness.frames(20);
		// A zero tolerance: 20 frames later nothing has moved the scale.
		GameHarness.run(() -> assertEquals(1f, alert[0].getScaleX(), 0f));
	}
}
