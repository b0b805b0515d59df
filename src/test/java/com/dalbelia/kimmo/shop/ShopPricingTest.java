/*
 * Checks ShopPricing's prices and requirement lists against a fresh profile. The profile file is
 * deleted and the game started once before all tests, and stopped after them. Because of that,
 * both tests share one profile, and the cloth test changes it. Each requirement list is turned
 * into text such as "COINS 50 PET 0", so one assertion compares the whole list. The cloth test
 * also adds coins and sets levels on the live profile to find when areRequirementsMet becomes
 * true.
 */
package com.dalbelia.kimmo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.proguard.enums.ClothType;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.ui.cloth.color.ClothColor;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ShopPricingTest
{
	@BeforeClass
	public static void firstRun()
	{
		// Deleting the saved profile makes the start below create a new one, so ownership begins
		// as on a first run.
		new FileHandle(new File("data/profile.json")).delete();
		GameHarness.start();
	}

	@AfterClass
	public static void end()
	{
		GameHarness.stop();
	}

	@Test
	public void roomObjectsCostByVersionAndOwnershipAndNeedLevelsByPlace()
	{
		GameHarness.run(() -> {
			// Every object owns its first version from the start; the brush costs 1000 even so.
			assertEquals(1000, ShopPricing.placePrice(PlaceType.BATHROOM, PlaceObjectType.BRUSH, 0));
			assertEquals(50, ShopPricing.placePrice(PlaceType.ROOM, PlaceObjectType.DOOR, 0));
			assertEquals(200, ShopPricing.placePrice(PlaceType.ROOM, PlaceObjectType.FLOOR, 0));
			// Version -1 costs nothing.
			assertEquals(0, ShopPricing.placePrice(PlaceType.ROOM, PlaceObjectType.FLOOR, -1));
			assertEquals("COINS 50 PET 0", text(ShopPricing.placeRequirements(PlaceType.ROOM, PlaceObjectType.DOOR, 0)));
			// Higher versions need more coins and a higher pet level. Objects in the bathroom, gym
			// and kitchen also need ALCHEMY or FITNESS, depending on the place, while ROOM objects
			// do not.
			assertEquals("COINS 400 PET 18", text(ShopPricing.placeRequirements(PlaceType.ROOM, PlaceObjectType.DOOR, 1)));
			assertEquals("COINS 600 PET 24 ALCHEMY 60", text(ShopPricing.placeRequirements(PlaceType.BATHROOM, PlaceObjectType.MIRROR, 2)));
			assertEquals("COINS 800 PET 32 FITNESS 60", text(ShopPricing.placeRequirements(PlaceType.GYM, PlaceObjectType.LOCKER, 3)));
			assertEquals("COINS 1000 PET 46 ALCHEMY 30", text(ShopPricing.placeRequirements(PlaceType.KITCHEN, PlaceObjectType.FRIDGE, 4)));
		});
	}

	@Test
	public void clothesCostByVersionAndOwnershipAndNeedLevelsByType()
	{
		GameHarness.run(() -> {
			// Hat version 2 costs 300 until it is owned and 50 after. Version -1 is free.
			assertEquals(0, ShopPricing.clothPrice(ClothType.HAT, -1));
			assertEquals(300, ShopPricing.clothPrice(ClothType.HAT, 2));
			CompatUtils.addOwnedCloth(ClothType.HAT, 2);
			assertEquals(50, ShopPricing.clothPrice(ClothType.HAT, 2));
			// Glasses and shirts need only coins and a pet level. At these versions, pants add
			// ALCHEMY 35 and hats add FITNESS 35.
			assertEquals("COINS 0 PET 0", text(ShopPricing.clothRequirements(new ClothColor(-1, ClothType.GLASSES))));
			assertEquals("COINS 200 PET 12", text(ShopPricing.clothRequirements(new ClothColor(1, ClothType.GLASSES))));
			assertEquals("COINS 400 PET 34", text(ShopPricing.clothRequirements(new ClothColor(3, ClothType.SHIRT))));
			assertEquals("COINS 500 PET 46 ALCHEMY 35", text(ShopPricing.clothRequirements(new ClothColor(4, ClothType.PANTS))));
			assertEquals("COINS 600 PET 50 FITNESS 35", text(ShopPricing.clothRequirements(new ClothColor(5, ClothType.HAT))));

			// Met only when the coins and every level reach the values.
			Array<Requirement> royalPants = ShopPricing.clothRequirements(new ClothColor(4, ClothType.PANTS));
			// 100 starting coins plus 400 gives exactly the 500 needed. Pet level 46 alone is not
			// enough until ALCHEMY reaches 35, and spending one coin makes the check fail again.
			CoinsManager.addCoins(400);
			ProfileManager.getProfile().petState.level = 46;
			assertFalse(ShopPricing.areRequirementsMet(royalPants));
			ProfileManager.getProfile().alchemyState.level = 35;
			assertTrue(ShopPricing.areRequirementsMet(royalPants));
			CoinsManager.spendCoins(1);
			assertFalse(ShopPricing.areRequirementsMet(royalPants));
		});
	}

	private static String text(Array<Requirement> requirements)
	{
		StringBuilder text = new StringBuilder();
		for (Requirement requirement : requirements)
			text.append(text.length() == 0 ? "" : " ").append(requirement.type).append(' ').append(requirement.value);
		return text.toString();
	}
}
