/*
 * Checks that tapping the pet status panel or the coin display opens the summary popup with the
 * pet's stat percentages, name and level, and that its button goes back to the standard GUI.
 */
package com.dalbelia.kimmo.petsummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.ui.home.SummaryPopup;
import com.dalbelia.kimmo.widget.LockableButton;

import org.junit.Test;

public class SummaryTest extends FreshGame
{
	@Test
	public void thePetPanelOrTheCoinsOpenTheSummaryOfStatsAndLevels()
	{
		GameHarness.frames(30);
		GameHarness.run(() -> {
			// The level is set before the tap so the summary shows 7.
			ProfileManager.getProfile().petState.level = 7;
			Player.tap(Player.find(Player.gui(), PetStatusPanel.class).first());
		});
		GameHarness.frames(60);
		GameHarness.run(() -> {
			assertTrue(Player.gui() instanceof SummaryPopup);
			String shown = Player.texts(Player.gui());
			// Player.texts ends each label with a newline, so "7\n" matches a label ending in 7
			// such as the level, and not "70%".
			assertTrue(shown, shown.contains("80%\n") && shown.contains("85%\n") && shown.contains("70%\n"));
			assertTrue(shown, shown.contains("Kimmo\n") && shown.contains("7\n"));
			Player.tap(Player.find(Player.gui(), LockableButton.class).first());
			// The first button on the popup returns to the standard GUI.
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
		});
		GameHarness.frames(60);
		// Sixty frames after closing, the coin display opens the same summary.
		GameHarness.run(() -> Player.tap(Player.find(Player.gui(), CoinDisplay.class).first()));
		GameHarness.frames(60);
		GameHarness.run(() -> assertTrue(Player.gui() instanceof SummaryPopup));
	}
}
