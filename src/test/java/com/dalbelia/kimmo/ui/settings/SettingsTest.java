/*
 * Opens the settings with the MENU key and changes both volumes there. It toggles the sound
 * checkbox off and on, drags the music slider past its left end and then taps the slider. Finally
 * it stops the harness and checks that the saved profile holds the same values.
 */
package com.dalbelia.kimmo.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.proguard.state.Profile;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.widget.CheckBox;
import com.dalbelia.kimmo.widget.Slider;

import org.junit.Test;

public class SettingsTest extends FreshGame
{
	@Test
	public void theMenuKeyOpensTheSettingsAndTheVolumesSetThereAreSaved()
	{
		GameHarness.frames(30);
		GameHarness.run(() -> Player.key(Keys.MENU));
		GameHarness.frames(60);
		GameHarness.run(() -> {
			assertTrue(Player.gui() instanceof SettingsWindow);
			// Row 0 holds the sound settings and row 1 the music settings.
			AudioSettingRow sounds = Player.find(Player.gui(), AudioSettingRow.class).get(0);
			AudioSettingRow music = Player.find(Player.gui(), AudioSettingRow.class).get(1);
			CheckBox soundsOn = Player.find(sounds, CheckBox.class).first(), musicOn = Player.find(music, CheckBox.class).first();
			// Unchecking the box drops the sound volume to 0; checking it again restores 100.
			Player.tap(soundsOn);
			assertEquals(0, ProfileManager.getSoundsVolumePercentage());
			Player.tap(soundsOn);
			assertEquals(100, ProfileManager.getSoundsVolumePercentage());

			Slider slider = Player.find(music, Slider.class).first();
			// Starts 2 px from the slider's left edge, at half its height, in stage coordinates,
			// so a drag 100 px further left pins the volume at 0.
			Vector2 start = slider.localToStageCoordinates(new Vector2(2, slider.getHeight() / 2));
			Player.drag(slider, start.x - 100, start.y, 10);
			assertEquals(0, ProfileManager.getMusicVolumePercentage());
			// A zero volume unchecks the music box; tapping the slider raises the volume and
			// checks it again.
			assertFalse(musicOn.isChecked());
			Player.tap(slider);
			assertTrue(musicOn.isChecked());
		});
		// Read after the run block so the saved profile can be compared with the same value; it
		// must lie strictly between 40 and 60.
		int music = ProfileManager.getMusicVolumePercentage();
		assertTrue(music > 40 && music < 60);
		GameHarness.stop();

		// Profile as saved by the stop, checked for the sound volume 100 and the music volume read
		// above.
		Profile saved = savedProfile();
		assertEquals(100, saved.settingsState.soundsVolumePercentage);
		assertEquals(music, saved.settingsState.musicVolumePercentage);
	}
}
