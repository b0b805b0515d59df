/*
 * Sets today's trainings and fitness totals, restarts the harness, opens the gym calendar and
 * checks the dialog it brings up. Training types are captured before the restart so the expected
 * icon names can be built after it. The dialog is polled for up to 60 run calls. Rows are compared
 * through the regions and texts helpers, which flatten a group's images into atlas region names
 * and its labels into strings.
 */
package com.dalbelia.kimmo.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.decor.gym.CalendarObject;
import com.dalbelia.kimmo.fitness.FitnessManager;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.screens.UiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class FitnessDialogTest extends FreshGame
{
	@Test
	public void theCalendarShowsTodaysTrainingsDoneOrNotAndTheTotalsKeptOverARestart()
	{
		// Captured before the restart so the expected icon of each row can be derived from its
		// training type afterwards.
		TrainingType[] types = new TrainingType[3];
		GameHarness.run(() -> {
			for (int i = 0; i < 3; i++)
				types[i] = FitnessManager.getTrainings()[i].getTrainingType();
			// Only the second training is marked done, so only row 1 should show the done icon.
			FitnessManager.getTrainings()[1].setCompleted(true);
			// The punching bag gets total 1 and record 7, which the second stats row must show
			// after the restart.
			FitnessManager.incrementTotal(TrainingType.PUNCHINGBAG);
			FitnessManager.updateRecord(TrainingType.PUNCHINGBAG, 7);
		});
		GameHarness.stop();

		KimmoGame game = GameHarness.start();
		GameHarness.run(() -> {
			((UiManager) game.getScreen()).switchPlace(PlaceType.GYM);
			Player.fireTap(Player.find(CalendarObject.class));
		});
		// AtomicReference carries the dialog out of the run lambda; polling stops once it is found
		// or after 60 tries.
		AtomicReference<FitnessDialog> dialog = new AtomicReference<>();
		for (int i = 0; i < 60 && dialog.get() == null; i++)
			GameHarness.run(() -> dialog.set(Player.find(FitnessDialog.class)));
		assertNotNull(dialog.get());
		GameHarness.run(() -> {
			Array<TrainingDayRow> rows = Player.find(dialog.get(), TrainingDayRow.class);
			assertEquals(3, rows.size);
			for (int i = 0; i < 3; i++)
			{
				// Each day row holds the training's icon, named from the lower-cased enum
				// constant, then a shared fitness icon, then the done or not-done mark.
				assertEquals(Arrays.asList("icon_fitness_" + types[i].name().toLowerCase(), "ui_icon_fitness",
						i == 1 ? "icon_fitness_done" : "icon_fitness_not_done"), regions(rows.get(i)));
				assertEquals(Arrays.asList("8", "+1"), texts(rows.get(i)));
			}
			Array<TrainingStatsRow> stats = Player.find(dialog.get(), TrainingStatsRow.class);
			// Both stats labels are the translated word followed by ": ", so the check holds in
			// any language.
			String total = I18nManager.translate("total") + ": ", record = I18nManager.translate("record") + ": ";
			// The first stats row has nothing recorded; the second holds the punching bag's total
			// 1 and record 7.
			assertEquals(Arrays.asList(total, "0", record, "0"), texts(stats.get(0)));
			assertEquals(Arrays.asList(total, "1", record, "7"), texts(stats.get(1)));
		});
	}

	/**
	 * Casts each image's drawable to TextureRegionDrawable and its region to AtlasRegion, so an
	 * image drawn any other way throws ClassCastException. Names come in the order Player.find
	 * returns the images.
	 */
	private static List<String> regions(Group group)
	{
		List<String> names = new ArrayList<>();
		for (Image image : Player.find(group, Image.class))
			names.add(((AtlasRegion) ((TextureRegionDrawable) image.getDrawable()).getRegion()).name);
		return names;
	}

	/**
	 * Label texts in the order Player.find returns them, converted to String.
	 */
	private static List<String> texts(Group group)
	{
		List<String> texts = new ArrayList<>();
		for (Label label : Player.find(group, Label.class))
			texts.add(label.getText().toString());
		return texts;
	}
}
