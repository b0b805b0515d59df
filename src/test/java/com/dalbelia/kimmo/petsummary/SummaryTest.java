package com.dalbelia.kimmo.petsummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.ui.home.SummaryPopup;
import com.dalbelia.kimmo.widget.LockableButton;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SummaryTest
{
	@Before
	public void firstRun()
	{
		new FileHandle(new File("data/profile.json")).delete();
	}

	@After
	public void end()
	{
		GameHarness.stop();
	}

	@Test
	public void thePetPanelOrTheCoinsOpenTheSummaryOfStatsAndLevels()
	{
		GameHarness.start();
		GameHarness.frames(30);
		GameHarness.run(() -> {
			ProfileManager.getProfile().petState.level = 7;
			Player.tap(Player.find(Player.gui(), PetStatusPanel.class).first());
		});
		GameHarness.frames(60);
		GameHarness.run(() -> {
			assertTrue(Player.gui() instanceof SummaryPopup);
			String shown = Player.texts(Player.gui());
			assertTrue(shown, shown.contains("80%\n") && shown.contains("85%\n") && shown.contains("70%\n"));
			assertTrue(shown, shown.contains("Kimmo\n") && shown.contains("7\n"));
			Player.tap(Player.find(Player.gui(), LockableButton.class).first());
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
		});
		GameHarness.frames(60);
		GameHarness.run(() -> Player.tap(Player.find(Player.gui(), CoinDisplay.class).first()));
		GameHarness.frames(60);
		GameHarness.run(() -> assertTrue(Player.gui() instanceof SummaryPopup));
	}
}
