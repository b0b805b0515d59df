package com.dalbelia.kimmo.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.decor.gym.CalendarObject;
import com.dalbelia.kimmo.fitness.FitnessManager;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;
import com.dalbelia.kimmo.screens.UiManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

public class FitnessDialogTest
{
	@After
	public void end()
	{
		GameHarness.stop();
	}

	@Test
	public void theCalendarShowsTodaysTrainingsDoneOrNotAndTheTotalsKeptOverARestart()
	{
		new FileHandle(new File("data/profile.json")).delete();
		GameHarness.start();
		TrainingType[] types = new TrainingType[3];
		GameHarness.run(() -> {
			for (int i = 0; i < 3; i++)
				types[i] = FitnessManager.getTrainings()[i].getTrainingType();
			FitnessManager.getTrainings()[1].setCompleted(true);
			FitnessManager.incrementTotal(TrainingType.PUNCHINGBAG);
			FitnessManager.updateRecord(TrainingType.PUNCHINGBAG, 7);
		});
		GameHarness.stop();

		KimmoGame game = GameHarness.start();
		GameHarness.run(() -> {
			((UiManager) game.getScreen()).switchPlace(PlaceType.GYM);
			tap(all(stage().getRoot(), CalendarObject.class).first());
		});
		AtomicReference<FitnessDialog> dialog = new AtomicReference<>();
		for (int i = 0; i < 60 && dialog.get() == null; i++)
			GameHarness.run(() -> dialog.set(all(stage().getRoot(), FitnessDialog.class).isEmpty() ? null : all(stage().getRoot(), FitnessDialog.class).first()));
		assertNotNull(dialog.get());
		GameHarness.run(() -> {
			Array<TrainingDayRow> rows = all(dialog.get(), TrainingDayRow.class);
			assertEquals(3, rows.size);
			for (int i = 0; i < 3; i++)
			{
				assertEquals(Arrays.asList("icon_fitness_" + types[i].name().toLowerCase(), "ui_icon_fitness",
						i == 1 ? "icon_fitness_done" : "icon_fitness_not_done"), regions(rows.get(i)));
				assertEquals(Arrays.asList("8", "+1"), texts(rows.get(i)));
			}
			Array<TrainingStatsRow> stats = all(dialog.get(), TrainingStatsRow.class);
			String total = I18nManager.translate("total") + ": ", record = I18nManager.translate("record") + ": ";
			assertEquals(Arrays.asList(total, "0", record, "0"), texts(stats.get(0)));
			assertEquals(Arrays.asList(total, "1", record, "7"), texts(stats.get(1)));
		});
	}

	private static List<String> regions(Group group)
	{
		List<String> names = new ArrayList<>();
		for (Image image : all(group, Image.class))
			names.add(((AtlasRegion) ((TextureRegionDrawable) image.getDrawable()).getRegion()).name);
		return names;
	}

	private static List<String> texts(Group group)
	{
		List<String> texts = new ArrayList<>();
		for (Label label : all(group, Label.class))
			texts.add(label.getText().toString());
		return texts;
	}

	/** Touches the actor's middle and lets go, as the stage passes a touch to the actor it hits. */
	private static void tap(Actor actor)
	{
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		Actor target = stage().hit(at.x, at.y, true);
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp })
		{
			InputEvent event = new InputEvent();
			event.setStage(stage());
			event.setType(type);
			event.setStageX(at.x);
			event.setStageY(at.y);
			target.fire(event);
		}
	}

	private static Stage stage()
	{
		for (InputProcessor processor : KimmoGame.inputMultiplexer.getProcessors())
			if (processor instanceof Stage)
				return (Stage) processor;
		throw new AssertionError("no stage");
	}

	private static <T extends Actor> Array<T> all(Group group, Class<T> type)
	{
		Array<T> found = new Array<>();
		for (Actor child : group.getChildren())
		{
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Group)
				found.addAll(all((Group) child, type));
		}
		return found;
	}
}
