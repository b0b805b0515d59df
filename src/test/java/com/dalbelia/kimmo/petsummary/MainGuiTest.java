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
			assertTrue(Player.shows(gui, "avatar_neutral"));
			PetController.decreaseStat(PetStateType.FOOD, 60);
			assertTrue(Player.shows(gui, "avatar_sad"));
			assertTrue(Player.shows(gui, "notif_exclamation_mark"));

			PetController.notifyLevelUpIfNeeded();
			assertEquals("1\n", Player.texts(Player.find(gui, LevelBadge.class).first()));
			assertEquals("150\n", Player.texts(gui.summary.coinDisplay));
			assertEquals(1, Player.find(gui, LevelUpPopUp.class).size);
		});
	}
}
