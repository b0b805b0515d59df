/*
 * Drives the wardrobe with Player taps and checks the pet's skeleton slots, the coins and
 * CompatUtils' record of owned and worn clothes. Tapping the wardrobe object opens the clothes
 * screen and sets the pet to dressing. On that screen the name label and colour slider recolour
 * the shown item, the buy button buys it when the level and coins allow, and the standard button
 * goes back to the main screen. The first test restarts the game to check that a bought hat keeps
 * its colour. The second shows a purchase refused for level or coins. The third cycles through
 * shirt versions and checks what is taken off on leaving.
 */
package com.dalbelia.kimmo.ui.clothes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.esotericsoftware.spine.Slot;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.e.furniture.WardrobeObject;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.ClothType;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.widget.ColorSlider;
import com.dalbelia.kimmo.widget.NameLabel;

import org.junit.Test;

public class ClothesScreenTest extends FreshGame
{
	@Test
	public void aHatIsTriedOnRecolouredBoughtAndStillWornAfterARestart()
	{
		// Tapping the wardrobe opens the clothes screen, and the 40 frames let it finish opening.
		Player.fireTapAndWait(() -> Player.find(WardrobeObject.class));
		GameHarness.frames(40);
		GameHarness.run(() -> {
			assertEquals(UiType.CLOTHES, GuiManager.getUiType());
			assertEquals(PetActivityState.DRESSING, PetController.getActualActivityState());
			// The screen opens on hat version 0, shown on the pet.
			assertEquals("clothes/hat_v00", slot("hat").getAttachment().getName());
		});
		// Taps on the name label and the colour slider, at the values 0.505 and 0.5, recolour the
		// hat to a hue near 181 and a saturation near 75.
		Player.fireTapAndWait(() -> Player.find(NameLabel.class), 0.505f);
		Player.fireTapAndWait(() -> Player.find(ColorSlider.class), 0.5f);
		GameHarness.run(() -> {
			// Each HSV value may differ by up to 1.
			assertEquals(181, CompatUtils.toHsvDegrees(slot("hat").getColor())[0], 1);
			assertEquals(75, CompatUtils.toHsvDegrees(slot("hat").getColor())[1], 1);
		});
		// Buying spends all 100 coins. The standard button then leaves the screen.
		Player.fireTapAndWait(() -> Player.buyButton(ClothItemPanel.class));
		Player.fireTapAndWait(() -> Player.withListener("StandardButtonListener"));
		GameHarness.frames(40);
		// The colour is copied into a Color made outside the lambda, because the lambda cannot
		// assign a local. It is compared after the restart.
		Color bought = new Color();
		GameHarness.run(() -> {
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertEquals(0, CoinsManager.getCoins());
			assertEquals("clothes/hat_v00", slot("hat").getAttachment().getName());
			bought.set(slot("hat").getColor());
		});
		GameHarness.stop();

		GameHarness.start();
		GameHarness.run(() -> {
			assertEquals(0, CoinsManager.getCoins());
			assertEquals("clothes/hat_v00", slot("hat").getAttachment().getName());
			// After the restart the hat is still worn in the bought colour. Version 0 now costs
			// 50, the owned price.
			assertEquals(bought, slot("hat").getColor());
			assertEquals(50, ShopPricing.clothPrice(ClothType.HAT, 0));
		});
	}

	@Test
	public void buyingNeedsTheLevelAndTheCoins()
	{
		Player.fireTapAndWait(() -> Player.find(WardrobeObject.class));
		GameHarness.frames(40);
		// Basic glasses: 100 coins and pet level 2; the pet is level 0.
		Player.fireTapAndWait(() -> Player.withListener("GlassesClickListener"));
		// The level is too low, so the buy button stays disabled, no coins are spent and no
		// glasses are worn.
		Player.fireTapAndWait(() -> Player.buyButton(ClothItemPanel.class));
		GameHarness.run(() -> {
			assertTrue(Player.buyButton(ClothItemPanel.class).isDisabled());
			assertEquals(100, CoinsManager.getCoins());
			assertNull(CompatUtils.getWornCloth(ClothType.GLASSES));
			// Level 10 covers the glasses, so only coins can block the later purchase.
			ProfileManager.getProfile().petState.level = 10;
		});
		// Cool hat: 200 coins and level 10; the pet has 100 coins.
		Player.fireTapAndWait(() -> Player.find(WardrobeTable.class).hatsImage);
		// After two taps, hat version 1 is shown.
		Player.fireTapAndWait(() -> Player.find(WardrobeTable.class).hatsImage);
		// 100 coins are short of 200, so the hat is only tried on and not owned.
		Player.fireTapAndWait(() -> Player.buyButton(ClothItemPanel.class));
		GameHarness.run(() -> {
			assertEquals("clothes/hat_v01", slot("hat").getAttachment().getName());
			assertEquals(100, CoinsManager.getCoins());
			assertFalse(CompatUtils.isClothOwned(ClothType.HAT, 1));
		});
		Player.fireTapAndWait(() -> Player.withListener("GlassesClickListener"));
		// Back on the glasses, at level 10 the 100 coins buy them and leave 0.
		Player.fireTapAndWait(() -> Player.buyButton(ClothItemPanel.class));
		GameHarness.run(() -> {
			assertEquals(0, CoinsManager.getCoins());
			assertEquals(0, CompatUtils.getWornVersion(ClothType.GLASSES));
			assertTrue(CompatUtils.isClothOwned(ClothType.GLASSES, 0));
		});
	}

	@Test
	public void tapsCycleTheVersionsAndLeavingTakesOffWhatWasNotBought()
	{
		// A red shirt, version 0, is worn before the screen opens. It is the recorded outfit that
		// leaving restores.
		GameHarness.run(() -> CompatUtils.wearCloth(ClothType.SHIRT, Color.RED, 0));
		Player.fireTapAndWait(() -> Player.find(WardrobeObject.class));
		GameHarness.frames(40);
		Player.fireTapAndWait(() -> Player.withListener("ShirtClickListener"));
		// Recolouring the shown shirt moves its hue near 181 but leaves the recorded red
		// unchanged.
		Player.fireTapAndWait(() -> Player.find(NameLabel.class), 0.505f);
		GameHarness.run(() -> assertEquals(181, CompatUtils.toHsvDegrees(slot("shirt").getColor())[0], 1));
		// Each further tap shows the next shirt version, from 1 to 5.
		for (int version = 1; version < 6; version++)
		{
			Player.fireTapAndWait(() -> Player.withListener("ShirtClickListener"));
			String name = "clothes/shirt_v0" + version;
			GameHarness.run(() -> assertEquals(name, slot("shirt").getAttachment().getName()));
		}
		// After the last version comes -1, which buys nothing, then the first again.
		Player.fireTapAndWait(() -> Player.withListener("ShirtClickListener"));
		// Buying at version -1 spends nothing, and one more tap brings back version 0.
		Player.fireTapAndWait(() -> Player.buyButton(ClothItemPanel.class));
		Player.fireTapAndWait(() -> Player.withListener("ShirtClickListener"));
		GameHarness.run(() -> {
			// Coins stay at 100 and the recorded shirt is still red.
			assertEquals(100, CoinsManager.getCoins());
			assertEquals(Color.RED.toString(), CompatUtils.getWornCloth(ClothType.SHIRT).color);
			assertEquals("clothes/shirt_v00", slot("shirt").getAttachment().getName());
		});
		Player.fireTapAndWait(() -> Player.withListener("PantsClickListener"));
		GameHarness.run(() -> assertEquals("clothes/pants_v00", slot("pants").getAttachment().getName()));
		// Leaving takes off the pants and the hat, which were only shown, and turns the shirt red
		// again.
		Player.fireTapAndWait(() -> Player.withListener("StandardButtonListener"));
		GameHarness.frames(40);
		GameHarness.run(() -> {
			assertNull(slot("pants").getAttachment());
			assertNull(slot("hat").getAttachment());
			assertEquals(Color.RED, slot("shirt").getColor());
		});
	}

	/**
	 * Finds a slot by name in the pet's skeleton. The tests read its attachment and colour.
	 */
	private static Slot slot(String name)
	{
		return Player.find(PetBase.class).getSkeleton().findSlot(name);
	}
}
