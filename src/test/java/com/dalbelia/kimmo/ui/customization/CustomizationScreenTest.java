/*
 * Drives the room customization screen through simulated taps and frame steps. It covers entering
 * through the customize listener, cycling a place object's versions, tinting it, buying it, and
 * leaving without buying. State is read and changed only inside GameHarness.run blocks, between
 * which Player taps and GameHarness.frames advance the game. A GameHarness stop followed by start
 * checks that bought versions, coins and tints persist. The shows helper decides which version an
 * object displays by comparing texture identity against the asset manager.
 */
package com.dalbelia.kimmo.ui.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.decor.PlaceObject;
import com.dalbelia.kimmo.decor.RoomScene;
import com.dalbelia.kimmo.decor.bath.BrushObject;
import com.dalbelia.kimmo.e.furniture.DoorObject;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.state.PlaceStateManager;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.widget.ColorSlider;
import com.dalbelia.kimmo.widget.NameLabel;

import org.junit.Test;

public class CustomizationScreenTest extends FreshGame
{
	/**
	 * Path prefix of the door textures: a version digit and ".png" are appended, so version 1
	 * gives "images/furniture/door_v01.png".
	 */
	private static final String DOOR = "images/furniture/door_v0";

	@Test
	public void aWoodenDoorIsPickedTintedBoughtAndKeptAfterARestart()
	{
		// Raises coins and pet level so that both checks the purchase makes pass; the purchase
		// below must leave exactly 0 coins.
		GameHarness.run(() -> {
			CoinsManager.addCoins(300);
			ProfileManager.getProfile().petState.level = 18;
		});
		// The 40 frames after entering let the screen switch finish before the UI type is
		// asserted.
		Player.fireTapAndWait(() -> Player.withListener("CustomizeClickListener"));
		GameHarness.frames(40);
		GameHarness.run(() -> {
			assertEquals(UiType.CUSTOMIZATION, GuiManager.getUiType());
			assertTrue(PetController.isHidden());
		});
		// The door is selected on entry, so a tap on it brings its next version.
		Player.fireTapAndWait(() -> Player.find(DoorObject.class));
		// Taps on the name label and the colour slider, at the given fractions, produce the tint
		// checked below.
		Player.fireTapAndWait(() -> Player.find(NameLabel.class), 0.505f);
		Player.fireTapAndWait(() -> Player.find(ColorSlider.class), 0.5f);
		GameHarness.run(() -> {
			assertTrue(shows(Player.find(DoorObject.class), DOOR + "1.png"));
			// Index 0 and 1 of the converted tint must be 181 and 75, each within a tolerance of
			// 1.
			assertEquals(181, CompatUtils.toHsvDegrees(Player.find(DoorObject.class).getTint().getColor())[0], 1);
			assertEquals(75, CompatUtils.toHsvDegrees(Player.find(DoorObject.class).getTint().getColor())[1], 1);
		});
		// Buys the previewed door, then leaves customization through the standard button so the
		// bought state is what stays placed.
		Player.fireTapAndWait(() -> Player.buyButton(ClothPreviewPanel.class));
		Player.fireTapAndWait(() -> Player.withListener("StandardButtonListener"));
		GameHarness.frames(40);
		// Created outside the lambda so the tint read inside run can be compared after the
		// restart; Color.set copies the components, so later tint changes don't alter it.
		Color bought = new Color();
		GameHarness.run(() -> {
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertEquals(0, CoinsManager.getCoins());
			// Version 1 is now the placed door of the room, not just a preview.
			assertEquals(1, PlaceStateManager.getPlaceObjectVersion(PlaceType.ROOM, PlaceObjectType.DOOR));
			assertTrue(shows(Player.find(DoorObject.class), DOOR + "1.png"));
			bought.set(Player.find(DoorObject.class).getTint().getColor());
		});
		// Stopping and starting the harness makes the following checks read state that came
		// through the restart.
		GameHarness.stop();

		GameHarness.start();
		GameHarness.run(() -> {
			assertEquals(0, CoinsManager.getCoins());
			assertTrue(shows(Player.find(DoorObject.class), DOOR + "1.png"));
			assertEquals(bought, Player.find(DoorObject.class).getTint().getColor());
			assertEquals(50, ShopPricing.placePrice(PlaceType.ROOM, PlaceObjectType.DOOR, 1));
		});
	}

	/**
	 * Starts from the fresh game's 100 coins and pet level 0, with no extra funding.
	 */
	@Test
	public void buyingNeedsTheCoinsAndTheLevel()
	{
		Player.fireTapAndWait(() -> Player.withListener("CustomizeClickListener"));
		GameHarness.frames(40);
		// The floor's first version costs 200; the pet has 100 coins.
		Player.fireTapAndWait(() -> Player.find(RoomScene.class).getChild(1), 0.6f);
		Player.fireTapAndWait(() -> Player.buyButton(ClothPreviewPanel.class));
		GameHarness.run(() -> {
			// A refused purchase leaves the button disabled, the coins untouched and the floor
			// version unowned.
			assertTrue(Player.buyButton(ClothPreviewPanel.class).isDisabled());
			assertEquals(100, CoinsManager.getCoins());
			assertFalse(PlaceStateManager.ownPlaceObject(PlaceType.ROOM, PlaceObjectType.FLOOR, 0));
			// With 1100 coins, money can no longer be the reason the door purchase below is
			// refused, so only the level requirement is tested.
			CoinsManager.addCoins(1000);
		});
		// The wooden door needs pet level 18; the pet is level 0.
		Player.fireTapAndWait(() -> Player.find(DoorObject.class));
		// After the floor was picked, the first tap reselects the door and this second tap
		// advances it to version 1.
		Player.fireTapAndWait(() -> Player.find(DoorObject.class));
		Player.fireTapAndWait(() -> Player.buyButton(ClothPreviewPanel.class));
		GameHarness.run(() -> {
			assertTrue(shows(Player.find(DoorObject.class), DOOR + "1.png"));
			// Coins stay at 1100 and the placed version stays 0, while the preview still shows
			// version 1: the level check blocked the purchase.
			assertEquals(1100, CoinsManager.getCoins());
			assertEquals(0, PlaceStateManager.getPlaceObjectVersion(PlaceType.ROOM, PlaceObjectType.DOOR));
		});
	}

	@Test
	public void tapsCycleTheVersionsAndLeavingPutsBackWhatWasNotBought()
	{
		Player.fireTapAndWait(() -> Player.withListener("CustomizeClickListener"));
		GameHarness.frames(40);
		// One-element array so the lambdas, which need effectively final locals, can store the
		// door found inside run.
		DoorObject[] door = new DoorObject[1];
		Color placed = new Color();
		GameHarness.run(() -> {
			door[0] = Player.find(DoorObject.class);
			placed.set(door[0].getTint().getColor());
		});
		// The door is selected on entry, so each tap advances one version; six taps run through
		// versions 1 to 5 and wrap back to 0.
		for (int version = 1; version <= 6; version++)
		{
			Player.fireTapAndWait(() -> door[0]);
			// The % binds tighter than +, so this is DOOR + (version % 6) + ".png"; version 6
			// gives "images/furniture/door_v00.png".
			String path = DOOR + version % 6 + ".png";
			GameHarness.run(() -> assertTrue(shows(door[0], path)));
		}
		// Advances to version 1 and tints it, then leaves through the next arrow without buying.
		Player.fireTapAndWait(() -> door[0]);
		Player.fireTapAndWait(() -> Player.find(NameLabel.class), 0.505f);
		Player.fireTapAndWait(() -> Player.withListener("NextArrowListener"));
		GameHarness.frames(40);
		GameHarness.run(() -> {
			assertTrue(shows(door[0], DOOR + "0.png"));
			assertEquals(placed, door[0].getTint().getColor());
			// Leaving restores version 0 with its original tint and unloads the texture of the
			// unbought version 1.
			assertFalse(GameHarness.game.assetManager.isLoaded(DOOR + "1.png"));
		});
		// The brush has one version: taps keep it.
		Player.fireTapAndWait(() -> Player.find(BrushObject.class));
		Player.fireTapAndWait(() -> Player.find(BrushObject.class));
		GameHarness.run(() -> assertTrue(shows(Player.find(BrushObject.class), "images/furniture/brush_v00.png")));
		// Returns to the standard UI after the brush checks.
		Player.fireTapAndWait(() -> Player.withListener("StandardButtonListener"));
		GameHarness.frames(40);
		GameHarness.run(() -> assertEquals(UiType.STANDARD, GuiManager.getUiType()));
	}

	/**
	 * Fetches the texture for the path from the asset manager and returns true if any direct child
	 * Image of the object draws a region of that same texture instance. AssetManager.get throws
	 * when the path is not loaded, so asking about an unloaded version fails the test instead of
	 * returning false. Nested groups are not searched.
	 */
	private static boolean shows(PlaceObject object, String path)
	{
		Texture texture = GameHarness.game.assetManager.get(path, Texture.class);
		for (Actor child : object.getChildren())
			if (child instanceof Image && ((Image) child).getDrawable() instanceof TextureRegionDrawable
					&& ((TextureRegionDrawable) ((Image) child).getDrawable()).getRegion().getTexture() == texture)
				return true;
		return false;
	}
}
