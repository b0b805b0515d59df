/*
 * Opens the shop screen on a fresh game and checks it through its item actors: each item's price
 * and its two requirements from ShopPricing, the lock mark and disabled buy button a new pet sees,
 * a buy that charges coins only when the price is covered, and opening straight onto a chosen tab.
 * Each step that touches the game runs inside GameHarness.run, and GameHarness.frames lets the
 * screen's animations play between steps.
 */
package com.dalbelia.kimmo.l.shop;

import static com.dalbelia.kimmo.e.shelf.KitchenTest.find;
import static com.dalbelia.kimmo.e.shelf.KitchenTest.hasImage;
import static com.dalbelia.kimmo.e.shelf.KitchenTest.tap;
import static com.dalbelia.kimmo.screens.Player.stage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.l.shop.items.ShopItemActor;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.proguard.enums.RequirementType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.InventoryManager;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.widget.LockableButton;

import org.junit.Before;
import org.junit.Test;

public class ShopScreenTest extends FreshGame
{
	private ShopScreen shop;

	@Before
	public void openTheShop()
	{
		GameHarness.run(() -> GuiManager.setGui(UiType.SHOP));
		// Forty frames pass between the switch and the lookup; the field filled here is what
		// item() and every test search under.
		GameHarness.frames(40);
		GameHarness.run(() -> shop = find(stage().getRoot(), ShopScreen.class));
	}

	@Test
	public void pricesRequirementsAndLocksFollowTheItemsVersion()
	{
		GameHarness.run(() -> {
			// name, price, coins needed, level needed (pet for food, alchemy for bottles), locked for a new pet
			check("vegetable_v00", 10, 10, RequirementType.PET, 0, false);
			check("fruit_v02", 30, 10, RequirementType.PET, 0, false);
			// From fruit_v04 on a nonzero level is needed, and such rows are the ones expected to
			// show locked.
			check("fruit_v04", 50, 20, RequirementType.PET, 5, true);
			check("vegetable_v08", 90, 30, RequirementType.PET, 10, true);
			check("bottle_v00", 50, 20, RequirementType.ALCHEMY, 0, false);
			check("bottle_v01", 100, 100, RequirementType.ALCHEMY, 30, true);
			check("bottle_v02", 150, 150, RequirementType.ALCHEMY, 60, true);
		});
	}

	@Test
	public void onlyAffordableUnlockedItemsAreBought()
	{
		GameHarness.run(() -> {
			// After this spend 30 coins remain, as the assert after the tap confirms.
			CoinsManager.spendCoins(70);
			// Enough coins for the bottle's requirement (20) but not for its price (50).
			shop.onItemSelected(item("bottle_v00"));
		});
		GameHarness.frames(2);
		GameHarness.run(() -> {
			tap(find(shop, LockableButton.class));
			// Still 30 coins and no bottle, so a buy the coins can't cover charges nothing and
			// adds nothing.
			assertEquals(30, CoinsManager.getCoins());
			assertEquals(0, InventoryManager.getIngredientCount("bottle_v00"));
			// A locked item can't be bought at all.
			shop.onItemSelected(item("fruit_v04"));
			// The buy button is looked up again after each selection, since the selection sets its
			// state.
			assertTrue(find(shop, LockableButton.class).isDisabled());
			shop.onItemSelected(item("fruit_v00"));
		});
		// The buy button takes no click while its press animation (0.3 s) runs.
		GameHarness.frames(30);
		GameHarness.run(() -> {
			tap(find(shop, LockableButton.class));
			// 30 − 20 = 10, the price of fruit_v00; the fruit is counted as food, not as an
			// ingredient as the bottle would be.
			assertEquals(20, CoinsManager.getCoins());
			assertEquals(1, InventoryManager.getFoodCount("fruit_v00"));
		});
	}

	@Test
	public void theShopOpensOnTheTabAskedFor()
	{
		GameHarness.run(() -> GuiManager.openShopTab(0));
		GameHarness.frames(40);
		GameHarness.run(() -> {
			// A new tab was opened, and item() searches under this field, so it is pointed at the
			// screen shown now.
			shop = (ShopScreen) Player.gui();
			// The first item of tab 0 carries the pointer image.
			assertTrue(hasImage(item("vegetable_v00"), TextureManager.findUiRegion("pointer")));
		});
	}

	/**
	 * Asserts one row: the price, the coins requirement and its amount, the level requirement's
	 * type and value, and the locked mark; then selects the item and expects the buy button
	 * disabled exactly when the row is locked. The item name is each assertion's message, so a
	 * failure names its row.
	 */
	private void check(String name, long price, int coins, RequirementType level, int levelNeeded, boolean locked)
	{
		ShopItemActor item = item(name);
		assertEquals(name, price, ShopPricing.shopItemPrice(item));
		Array<Requirement> requirements = ShopPricing.shopItemRequirements(item);
		// Requirements come in a fixed order, coins at index 0 and the level at index 1.
		assertEquals(name, RequirementType.COINS, requirements.get(0).type);
		assertEquals(name, coins, requirements.get(0).value);
		assertEquals(name, level, requirements.get(1).type);
		assertEquals(name, levelNeeded, requirements.get(1).value);
		assertEquals(name, locked, hasImage(item, TextureManager.findUiRegion("notif_locked")));
		shop.onItemSelected(item);
		assertEquals(name, locked, find(shop, LockableButton.class).isDisabled());
	}

	private ShopItemActor item(String name)
	{
		// Matches an item actor by its name field, searching under the shop screen only.
		return find(shop, a -> a instanceof ShopItemActor && ((ShopItemActor) a).name.equals(name));
	}
}
