/*
 * Checks the GUI's notifications: the avatar popup for a sick or tired pet, the queue that shows
 * one popup and one coin label at a time, the timed removal of each, and the rounded image used as
 * a popup background. Popups go through NotificationManager and coin gains through
 * NotificationQueue; both are read back by searching the GUI for their actors and texts.
 */
package com.dalbelia.kimmo.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.manager.TextureCache;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.proguard.enums.NotificationType;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.screens.Player;

import org.junit.Before;
import org.junit.Test;

public class NotificationsTest extends FreshGame
{
	@Before
	public void firstRun()
	{
		GameHarness.frames(30);
	}

	@Test
	public void aSickOrTiredPetAndCoinsEarnedAreShownOneAtATime()
	{
		GameHarness.run(() -> {
			PetEffects.addEffect(PetStaticEffect.SICK);
			GameHarness.game.pause();
			// Pause and resume refresh the GUI, after which the sick avatar is shown.
			GameHarness.game.resume();
			assertTrue(Player.shows(Player.gui(), "avatar_sick"));
			// Shown while the sick popup is still up, the tired one waits: one popup, no tired
			// avatar.
			NotificationManager.show(NotificationType.TO_LOW_ENERGY);
			assertEquals(1, Player.find(Player.gui(), NotificationPopup.class).size);
			assertFalse(Player.shows(Player.gui(), "avatar_tired"));
		});
		GameHarness.frames(30);
		GameHarness.run(() -> {
			// Tapping the popup removes it at once, so the next one shows straight away.
			Player.tap(Player.find(Player.gui(), NotificationPopup.class).first());
			assertEquals(0, Player.find(Player.gui(), NotificationPopup.class).size);
			NotificationManager.show(NotificationType.TO_LOW_ENERGY);
			assertTrue(Player.shows(Player.gui(), "avatar_tired"));
			// The tired popup carries the translated hint text as a label.
			assertTrue(Player.texts(Player.gui()).contains(I18nManager.translate("pet_is_tired_hint1")));
		});
		GameHarness.frames(30);
		GameHarness.run(() -> {
			Player.tap(Player.find(Player.gui(), NotificationPopup.class).first());
			NotificationQueue.addCoins(20);
			// The second gain waits: only the +20 label is on the GUI.
			NotificationQueue.addCoins(50);
			assertEquals("+20\n", Player.texts(Player.find(Player.gui(), CoinGainLabel.class).first()));
			assertEquals(1, Player.find(Player.gui(), CoinGainLabel.class).size);
			// Tapping a coin label brings up the next one, now +50.
			Player.tap(Player.find(Player.gui(), CoinGainLabel.class).first());
			assertEquals("+50\n", Player.texts(Player.find(Player.gui(), CoinGainLabel.class).first()));
		});
	}

	@Test
	public void aPopupGoesAfterSixSecondsAndEachCoinLabelAfterFive()
	{
		GameHarness.run(() -> {
			NotificationManager.show(NotificationType.PET_IS_SICK);
			NotificationQueue.addCoins(20);
			NotificationQueue.addCoins(50);
		});
		// The popup leaves at 6.9 s, while the second label shows from 5 s to 10 s.
		int[] popups = { 1 };
		// Polls one frame at a time, up to 1000, until no popup is left; popups is an array so the
		// lambda can write it.
		for (int frame = 0; frame < 1000 && popups[0] > 0; frame++)
			GameHarness.run(() -> popups[0] = Player.find(Player.gui(), NotificationPopup.class).size);
		GameHarness.run(() -> {
			assertEquals(0, popups[0]);
			// When the popup has gone, the first label has too and the second one is showing.
			assertEquals("+50\n", Player.texts(Player.find(Player.gui(), CoinGainLabel.class).first()));
			NotificationManager.show(NotificationType.TO_LOW_ENERGY);
			// With the queue free, a new popup shows at once.
			assertEquals(1, Player.find(Player.gui(), NotificationPopup.class).size);
		});
	}

	@Test
	public void aPopUpBackgroundIsRoundedAtTheGivenRadius()
	{
		GameHarness.run(() -> {
			// A 100 × 100 image with corners of radius 40.
			Image image = TextureCache.createImage(100, 100, 40);
			Pixmap pixmap = ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().getTextureData().consumePixmap();
			// (5, 5) lies inside a corner of radius 12, outside one of radius 40.
			assertEquals(0, pixmap.getPixel(5, 5) & 0xff);
			// (50, 5) lies on the top edge between the two corners, so it is opaque.
			assertEquals(0xff, pixmap.getPixel(50, 5) & 0xff);
		});
	}
}
