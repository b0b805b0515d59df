/*
 * Drives the kitchen's fridge, potion shelf, cauldron, shop bag and alchemy book as touches would,
 * by firing input events and calling the items' drag listeners. enterTheKitchen runs before each
 * test: it goes from the bedroom to the kitchen, stores the kitchen, fridge, shelf and pet actors
 * found on the stage, and waits for an idle pet, so each test starts from a known activity. The
 * static helpers search actor trees depth-first (find), check what a group shows (shows,
 * hasImage), and play a tap or the end of a drag (tap, drop). They read or change the scene, so
 * they are called inside GameHarness.run.
 */
package com.dalbelia.kimmo.e.shelf;

import static com.dalbelia.kimmo.screens.Player.stage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.l.shop.ShopScreen;
import com.dalbelia.kimmo.l.shop.items.ShopItemActor;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.place.room.KitchenPlace;
import com.dalbelia.kimmo.profession.alchemy.AlchemyScreen;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.InventoryManager;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.screens.UiManager;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.widget.LockableButton;
import com.dalbelia.kimmo.widget.ProgressBar;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;

/** The kitchen's jobs, each from the bedroom start through the kitchen's own actors and listeners. */
public class KitchenTest extends FreshGame
{
	/**
	 * Set in enterTheKitchen, which runs before each test.
	 */
	private KitchenPlace kitchen;
	private Fridge fridge;
	private PotionShelf shelf;
	private PetBase pet;

	@Before
	public void enterTheKitchen()
	{
		KimmoGame game = GameHarness.game;
		GameHarness.run(() -> {
			// The bedroom's left arrow leads to the kitchen.
			((UiManager) game.getScreen()).previous();
			kitchen = find(stage().getRoot(), KitchenPlace.class);
			fridge = find(kitchen, Fridge.class);
			shelf = find(kitchen, PotionShelf.class);
			pet = find(kitchen, PetBase.class);
		});
		// This waitFor is the class's own, which runs the game up to 600 times until the pet is
		// idle.
		waitFor(() -> PetController.getActualActivityState() == PetActivityState.IDLE);
	}

	@Test
	public void theFridgeFeedsThePetAndOpensTheShopWhenEmpty()
	{
		GameHarness.run(() -> {
			// Two foods, each listed with "x 1"; the next button moves the selection to
			// vegetable_v03.
			InventoryManager.addFood("vegetable_v00", 1);
			InventoryManager.addFood("vegetable_v03", 1);
			PetController.decreaseStat(PetStateType.FOOD, 50);
			tap(fridge);
			assertTrue(fridge.fridgeView.hasParent());
			assertTrue(shows(fridge.fridgeView, "x 1"));
			tap(find(fridge.fridgeView, a -> listens(a, NextButtonListener.class)));
			FoodItem item = current();
			assertEquals("vegetable_v03", item.name);
			drop(item, pet.getBounds());
			// Food starts at 80, so taking 50 leaves 30, and vegetable_v03 adds 40: 30 + 40 = 70.
			assertEquals(30 + 40, PetController.getStat(PetStateType.FOOD));
			assertEquals(PetActivityState.EATING, PetController.getActualActivityState());
			assertEquals(0, InventoryManager.getFoodCount("vegetable_v03"));
			// The eaten food leaves the fridge list, and the selection falls on the food that
			// remains.
			assertEquals("vegetable_v00", current().name);
		});
		waitFor(() -> PetController.getActualActivityState() == PetActivityState.IDLE);
		GameHarness.run(() -> {
			// A meal makes the pet sick one time in 20, and a sick pet's food stops at 35.
			PetEffects.removeEffect(PetStaticEffect.SICK);
			drop(current(), pet.getBounds());
			// vegetable_v00 adds 20: 70 + 20 = 90.
			assertEquals(90, PetController.getStat(PetStateType.FOOD));
			// The last food closes the fridge; opened again it offers the shop.
			assertFalse(fridge.fridgeView.hasParent());
			tap(fridge);
			assertTrue(hasImage(fridge.fridgeView, TextureManager.findUiRegion("icon_plus")));
			// The tap goes to the first label with empty text in the fridge view, and that label
			// leads to the shop.
			tap(find(fridge.fridgeView, a -> a instanceof Label && ((Label) a).getText().length() == 0));
			assertEquals(UiType.SHOP, GuiManager.getUiType());
		});
	}

	@Test
	public void foodIsRefusedWhenFullSickAt35OrBusyAndSometimesSoilsOrSickensThePet()
	{
		GameHarness.run(() -> {
			InventoryManager.addFood("vegetable_v00", 1000);
			tap(fridge);
			FoodItem item = current();
			Vector2 home = new Vector2(item.getX(), item.getY());
			// Food starts at 80, so 15 more makes 95, which counts as full: the drop is refused,
			// the activity shows NO, and the item returns to where it stood.
			PetController.increaseStat(PetStateType.FOOD, 15);
			assertEquals(95, PetController.getStat(PetStateType.FOOD));
			drop(item, pet.getBounds());
			assertEquals(PetActivityState.NO, PetController.getActualActivityState());
			assertEquals(new Vector2(item.getX(), item.getY()), home);

			// A sick pet with food set to exactly 35 refuses the meal as well.
			PetEffects.addEffect(PetStaticEffect.SICK);
			PetController.decreaseStat(PetStateType.FOOD, 100);
			PetController.increaseStat(PetStateType.FOOD, 35);
			PetController.setActivityState(PetActivityState.IDLE);
			drop(item, pet.getBounds());
			assertEquals(PetActivityState.NO, PetController.getActualActivityState());

			// A busy pet is not fed.
			PetController.decreaseStat(PetStateType.FOOD, 100);
			drop(item, pet.getBounds());
			assertEquals(0, PetController.getStat(PetStateType.FOOD));
			assertEquals(1000, InventoryManager.getFoodCount("vegetable_v00"));

			// Each meal makes the pet dirty one time in 5 and sick one time in 20.
			int dirty = 0, sick = 0;
			// Each of the 500 meals is given to an idle pet with food emptied and no effects, so
			// every one is eaten and the stock falls to 500. About 100 dirty (1 in 5) and about 25
			// sick (1 in 20) are expected; the bounds 60 to 140 and 7 to 50 leave room for chance.
			for (int i = 0; i < 500; i++)
			{
				PetEffects.removeEffect(PetStaticEffect.SICK);
				PetEffects.removeEffect(PetStaticEffect.DIRTY);
				PetController.decreaseStat(PetStateType.FOOD, 100);
				PetController.setActivityState(PetActivityState.IDLE);
				drop(item, pet.getBounds());
				dirty += PetEffects.isDirty() ? 1 : 0;
				sick += PetEffects.isSick() ? 1 : 0;
			}
			assertEquals(500, InventoryManager.getFoodCount("vegetable_v00"));
			assertTrue("dirty " + dirty, dirty > 60 && dirty < 140);
			assertTrue("sick " + sick, sick > 7 && sick < 50);
		});
	}

	@Test
	public void theShopBagSellsABottle()
	{
		// Forty frames are run before the shop screen is searched for.
		GameHarness.run(() -> tap(find(kitchen, ShopBagButton.class)));
		GameHarness.frames(40);
		GameHarness.run(() -> {
			assertEquals(UiType.SHOP, GuiManager.getUiType());
			ShopScreen shop = find(stage().getRoot(), ShopScreen.class);
			ShopItemActor bottle = find(shop, a -> a instanceof ShopItemActor && ((ShopItemActor) a).name.equals("bottle_v00"));
			// The bottles page opens with its first bottle selected.
			assertNotNull(find(bottle, a -> a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
					&& ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion() == TextureManager.findUiRegion("pointer")));
			tap(find(shop, LockableButton.class));
			// The profile has 100 coins here, and the bottle costs 50.
			assertEquals(100 - 50, CoinsManager.getCoins());
			assertEquals(1, InventoryManager.getIngredientCount("bottle_v00"));
			assertTrue(shows(bottle, "x1"));
			assertTrue(shows(shop, "50"));
		});
		// The inventory is kept in the profile.
		GameHarness.stop();
		GameHarness.start();
		GameHarness.run(() -> assertEquals(1, InventoryManager.getIngredientCount("bottle_v00")));
	}

	@Test
	public void ingredientsFromTheFridgeAndTheShelfBrewTheRecipesPotion()
	{
		long coins = CoinsManager.getCoins();
		GameHarness.run(() -> {
			InventoryManager.addFood("fruit_v01", 1);
			InventoryManager.addFood("vegetable_v00", 1);
			InventoryManager.addIngredient("bottle_v00", 2);
			tap(fridge);
			// Each drop takes the food selected at that moment, so the two calls put in fruit_v01
			// and then vegetable_v00.
			drop(current(), kitchen.cauldron.getBounds());
			drop(current(), kitchen.cauldron.getBounds());
			tap(shelf);
			IngredientItem bottle = shelf.items.first();
			drop(bottle, kitchen.cauldron.getBounds());
			// The second bottle stays on the shelf; the cauldron takes nothing while it brews.
			assertEquals(1, bottle.count);
			assertTrue(bottle.hasParent());
			drop(bottle, kitchen.cauldron.getBounds());
			assertEquals(1, InventoryManager.getIngredientCount("bottle_v00"));
			assertEquals(0, InventoryManager.getFoodKindCount());
			// The potion appears only once brewing is done, so right after the third ingredient
			// the cauldron holds none.
			assertNull(kitchen.cauldron.potion);
		});
		waitFor(() -> kitchen.cauldron.potion != null);
		GameHarness.run(() -> {
			assertEquals(PotionType.SMALL_MAX, kitchen.cauldron.potion.getPotionType());
			assertSame(kitchen, kitchen.cauldron.potion.getParent());
			assertEquals(1, AlchemyManager.getLevel());
			assertEquals(1, AlchemyManager.getPotionsMadeCount(PotionType.SMALL_MAX));
			// Alchemy level-up coins, and the pet's first level that comes with it.
			assertEquals(coins + 50 + 50, CoinsManager.getCoins());
		});
	}

	@Test
	public void thePotionDraggedOntoThePetIsDrunk()
	{
		GameHarness.run(() -> {
			PetEffects.addEffect(PetStaticEffect.SICK);
			// The ingredients go straight into the cauldron, bypassing the fridge and the shelf;
			// this mix is the cure's recipe.
			kitchen.cauldron.addIngredient("bottle_v00");
			kitchen.cauldron.addIngredient("fruit_v00");
			kitchen.cauldron.addIngredient("vegetable_v01");
		});
		waitFor(() -> kitchen.cauldron.potion != null);
		GameHarness.run(() -> {
			PotionItem potion = kitchen.cauldron.potion;
			assertEquals(PotionType.CURE, potion.getPotionType());
			// A drop on a 1 by 1 spot at (0, 360), off the pet, sends the potion back to its
			// default position.
			drop(potion, new Rectangle(0, 360, 1, 1));
			assertEquals(PotionItem.DEFAULT_POSITION, new Vector2(potion.getX(), potion.getY()));
			drop(potion, pet.getBounds());
			assertFalse(PetEffects.isSick());
			assertEquals(PetActivityState.DRINKING, PetController.getActualActivityState());
			assertFalse(potion.hasParent());
			assertNull(kitchen.cauldron.potion);
		});
	}

	@Test
	public void aBrewBarFillsInTheTimeItIsGiven()
	{
		GameHarness.run(() -> {
			ProgressBar bar = new ProgressBar(10);
			// A one-second fill advanced by half a second shows 50%.
			bar.startAnimation(1f);
			bar.act(0.5f);
			assertTrue(shows(bar, "50%"));
		});
	}

	@Test
	public void theCauldronOpensTheAlchemyBook()
	{
		GameHarness.run(() -> {
			// The level is set directly; the tiles below are matched by the simple class name
			// PotionTile and by the potion image they hold.
			ProfileManager.getProfile().alchemyState.level = 30;
			tap(kitchen.cauldron);
		});
		GameHarness.frames(40);
		GameHarness.run(() -> {
			assertEquals(UiType.ALCHEMY, GuiManager.getUiType());
			AlchemyScreen book = find(stage().getRoot(), AlchemyScreen.class);
			assertTrue(shows(book, "30"));
			assertTrue(shows(book, "100"));
			// From level 30 only the big potion stays locked.
			Actor max = find(book, a -> a.getClass().getSimpleName().equals("PotionTile") && hasImage((Group) a,
					TextureManager.findKitchenRegion("potion_max")));
			assertTrue(hasImage((Group) max, TextureManager.findUiRegion("notif_locked")));
			Actor fun = find(book, a -> a.getClass().getSimpleName().equals("PotionTile") && hasImage((Group) a,
					TextureManager.findKitchenRegion("potion_fun")));
			assertFalse(hasImage((Group) fun, TextureManager.findUiRegion("notif_locked")));
			tap(fun);
			assertTrue(shows(book, "Fun potion"));
			assertTrue(hasImage(book, TextureManager.findKitchenRegion("vegetable_v03")));
			assertTrue(hasImage(book, TextureManager.findKitchenRegion("fruit_v05")));
			assertTrue(hasImage(book, TextureManager.findKitchenRegion("bottle_v01")));
			// The cure's one-line description brings the recipe row up under it.
			tap(find(book, a -> a.getClass().getSimpleName().equals("PotionTile") && hasImage((Group) a,
					TextureManager.findKitchenRegion("potion_cure"))));
			Actor description = find(book, a -> a instanceof Label && ((Label) a).getText().toString().equals("Heals a sick pet."));
			Actor recipe = find(book, a -> a.getClass().getSimpleName().equals("RecipeView"));
			// The recipe row's top sits 40 below the description's bottom, so recipe.y =
			// description.y - recipe height - 40.
			assertEquals(description.getY() - recipe.getHeight() - 40, recipe.getY(), 0.01f);
		});
	}

	private FoodItem current()
	{
		// The selected food is the fridge view's item at its selectedIndex.
		return fridge.fridgeView.items.get(fridge.fridgeView.selectedIndex);
	}

	/** Lets the game run until the condition holds (at most about 10 seconds). */
	static void waitFor(java.util.function.BooleanSupplier condition)
	{
		boolean[] held = new boolean[1];
		// Each try is one GameHarness.run; after 600 tries without the condition holding, the
		// assert fails.
		for (int i = 0; i < 600 && !held[0]; i++)
			GameHarness.run(() -> held[0] = condition.getAsBoolean());
		assertTrue(held[0]);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Actor> T find(Group group, Predicate<Actor> match)
	{
		// Depth-first, children in order: a matching child is returned before its own children are
		// searched, and null comes back when nothing matches.
		for (Actor child : group.getChildren())
		{
			if (match.test(child))
				return (T) child;
			Actor found = child instanceof Group ? find((Group) child, match) : null;
			if (found != null)
				return (T) found;
		}
		return null;
	}

	public static <T extends Actor> T find(Group group, Class<T> type)
	{
		// type::isInstance matches subclasses as well.
		return find(group, type::isInstance);
	}

	static boolean listens(Actor actor, Class<?> type)
	{
		for (EventListener listener : actor.getListeners())
			if (type.isInstance(listener))
				return true;
		return false;
	}

	static boolean shows(Group group, String text)
	{
		// Only a whole-text, exact match counts.
		return find(group, a -> a instanceof Label && ((Label) a).getText().toString().equals(text)) != null;
	}

	public static boolean hasImage(Group group, TextureRegion region)
	{
		// Regions are compared by identity, so the image must hold the very region that
		// TextureManager returns.
		return find(group, a -> a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
				&& ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion() == region) != null;
	}

	/** A touch down and up on the middle of the actor, as a tap sends them. */
	public static void tap(Actor actor)
	{
		// The point is in stage coordinates, as the event carries stage x and y.
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp })
		{
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStageX(point.x);
			event.setStageY(point.y);
			// Events are fired on the actor itself, not through the stage's hit test, so the actor
			// gets the tap even if another actor covers it.
			actor.fire(event);
		}
	}

	/** Lets go of a dragged item at the bottom-left of the given area. */
	static void drop(Actor item, Rectangle onto)
	{
		// No drag start is sent and touchUp gets zero coordinates, so the listeners judge the drop
		// only by where the item now stands.
		item.setPosition(onto.x, onto.y);
		for (EventListener listener : item.getListeners())
			if (listener instanceof DragListener)
				((DragListener) listener).touchUp(new InputEvent(), 0, 0, 0, 0);
	}
}
