package com.dalbelia.kimmo.ui.fitness.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.decor.gym.BarbellsObject;
import com.dalbelia.kimmo.decor.gym.PunchingBag;
import com.dalbelia.kimmo.decor.gym.PunchingBagObject;
import com.dalbelia.kimmo.fitness.FitnessManager;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.notification.NotificationPopup;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.proguard.state.professions.TrainingState;
import com.dalbelia.kimmo.screens.UiManager;
import com.dalbelia.kimmo.state.CoinsManager;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TrainingTest
{
	private KimmoGame game;

	@Before
	public void inTheGym()
	{
		new FileHandle(new File("data/profile.json")).delete();
		game = GameHarness.start();
		GameHarness.run(() -> {
			TrainingState[] today = game.profile.fitnessState.trainingDayState.trainingsStates;
			today[0].trainingType = today[2].trainingType = TrainingType.BARBELLS;
			today[1].trainingType = TrainingType.PUNCHINGBAG;
			((UiManager) game.getScreen()).switchPlace(PlaceType.GYM);
		});
	}

	@After
	public void end()
	{
		GameHarness.stop();
	}

	@Test
	public void barbellsDroppedOnThePetTrainEightRoundsToAFitnessLevel()
	{
		GameHarness.run(() -> drop(find(BarbellsObject.class), find(PetBase.class)));
		BarbellsTraining training = await(() -> find(BarbellsTraining.class));
		for (int round = 0; round < 8; round++)
		{
			await(() -> training.awaitingInput);
			GameHarness.run(() -> tap(button(training, training.expectedKey)));
		}
		GameHarness.frames(30);
		GameHarness.run(() -> {
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertNotNull(find(BarbellsObject.class));
			assertEquals(1, FitnessManager.getLevel());
			assertTrue(FitnessManager.getTrainings()[0].isCompleted());
			assertFalse(FitnessManager.getTrainings()[2].isCompleted());
			assertEquals(8, FitnessManager.getTotal(TrainingType.BARBELLS));
			assertEquals(8, FitnessManager.getRecord(TrainingType.BARBELLS));
			assertEquals(0, FitnessManager.getTotal(TrainingType.PUNCHINGBAG));
			assertEquals(85 - 8 * 10, PetController.getStat(PetStateType.ENERGY));
			// the fitness level and the pet's first level, 50 coins each
			assertEquals(200, CoinsManager.getCoins());
			assertTrue(popups().contains(I18nManager.translate("congratulations")));
		});
	}

	@Test
	public void thePetDroppedOnTheBagPunchesItUntilTheBagSwingsBackUnhit()
	{
		GameHarness.run(() -> drop(find(PetBase.class), find(PunchingBagObject.class)));
		PunchingBagTraining training = await(() -> find(PunchingBagTraining.class));
		GameHarness.frames(30);
		GameHarness.run(() -> {
			// put back beside the training's bag, which stands at 260..340
			assertEquals(350, find(PetBase.class).getX(), 0);
			tap(button(training, "btn_v1"));
			assertEquals(1, training.ticks);
			assertEquals(85 - 10, PetController.getStat(PetStateType.ENERGY));
		});
		await(() -> PunchingBagTraining.hitActive);
		await(() -> GuiManager.getUiType() == UiType.STANDARD);
		GameHarness.frames(30);
		GameHarness.run(() -> {
			assertEquals(1, FitnessManager.getRecord(TrainingType.PUNCHINGBAG));
			assertFalse(FitnessManager.getTrainings()[1].isCompleted());
			assertTrue(popups().contains(I18nManager.translate("game_record")));
			assertNotNull(find(PunchingBagObject.class));
		});
	}

	@Test
	public void aPetTiredOrSickRefusesTheTrainingAndTheItemGoesBack()
	{
		GameHarness.run(() -> {
			BarbellsObject barbells = find(BarbellsObject.class);
			float x = barbells.getX();
			drop(barbells, find(PunchingBagObject.class));
			assertEquals(x, barbells.getX(), 0);
			assertEquals("", popups());

			PetController.decreaseStat(PetStateType.ENERGY, 50);
			drop(barbells, find(PetBase.class));
			assertEquals(x, barbells.getX(), 0);
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertTrue(popups().contains(I18nManager.translate("pet_is_tired")));
		});
		GameHarness.frames(30);
		GameHarness.run(() -> {
			tap(all(stage().getRoot(), NotificationPopup.class).first());
			PetController.increaseStat(PetStateType.ENERGY, 50);
			PetEffects.addEffect(PetStaticEffect.SICK);
			PunchingBagObject bag = find(PunchingBagObject.class);
			float x = bag.getX();
			drop(bag, find(PetBase.class));
			assertEquals(x, bag.getX(), 0);
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertTrue(popups().contains(I18nManager.translate("pet_is_sick")));
		});
	}

	@Test
	public void aWrongPressOrTheTimeRunningOutLosesTheBarbells()
	{
		BarbellsTraining first = barbells();
		GameHarness.run(() -> tap(button(first, first.expectedKey.equals("btn_v1") ? "btn_v2" : "btn_v1")));
		GameHarness.frames(30);
		GameHarness.run(() -> {
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertTrue(popups().contains(I18nManager.translate("game_lost")));
			tap(all(stage().getRoot(), NotificationPopup.class).first());
		});
		barbells();
		await(() -> GuiManager.getUiType() == UiType.STANDARD);
		GameHarness.frames(30);
		GameHarness.run(() -> {
			assertTrue(popups().contains(I18nManager.translate("game_lost")));
			assertEquals(0, FitnessManager.getTotal(TrainingType.BARBELLS));
			assertEquals(0, FitnessManager.getCompletedCount());
			assertEquals(85, PetController.getStat(PetStateType.ENERGY));
		});
	}

	@Test
	public void ticksPayCoinsEveryTenAndTheTargetOneLevelEvenOnTheLastEnergy()
	{
		BarbellsTraining first = barbells();
		GameHarness.run(() -> {
			PetController.decreaseStat(PetStateType.ENERGY, 75);
			first.ticks = 7;
			tap(button(first, first.expectedKey));
			assertEquals(0, PetController.getStat(PetStateType.ENERGY));
			assertEquals(1, FitnessManager.getLevel());
			assertEquals(200, CoinsManager.getCoins());
			assertEquals(8, FitnessManager.getRecord(TrainingType.BARBELLS));
			assertTrue(FitnessManager.getTrainings()[0].isCompleted());
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			PetController.increaseStat(PetStateType.ENERGY, 85);
		});
		BarbellsTraining second = barbells();
		GameHarness.run(() -> {
			second.ticks = 9;
			tap(button(second, second.expectedKey));
			assertEquals(220, CoinsManager.getCoins());
			assertEquals(75, PetController.getStat(PetStateType.ENERGY));
			assertEquals(UiType.TRAINING_BARBELLS, GuiManager.getUiType());
		});
	}

	@Test
	public void theBagSwingsOnThePetForAPunchBetweenHitStartAndHitStop()
	{
		PunchingBagTraining training = open(PunchingBagTraining.class, TrainingType.PUNCHINGBAG);
		PunchingBag bag = await(() -> find(PunchingBag.class));
		GameHarness.run(() -> tap(button(training, "btn_v3")));
		await(() -> PunchingBagTraining.hitActive);
		await(() -> !PunchingBagTraining.hitActive);
		GameHarness.run(() -> {
			bag.reset();
			bag.setRotation(30);
			PunchingBagTraining.hitActive = true;
		});
		GameHarness.frames(2);
		GameHarness.run(() -> {
			assertEquals(2, training.ticks);
			assertEquals(UiType.TRAINING_PUNCHINGBAG, GuiManager.getUiType());
		});
	}

	@Test
	public void leavingByBackKeepsTheBestCountAndGivesThePetBack()
	{
		BarbellsTraining training = open(BarbellsTraining.class, TrainingType.BARBELLS);
		GameHarness.run(() -> {
			training.ticks = 3;
			((UiManager) game.getScreen()).keyDown(Keys.ESCAPE);
			assertEquals(3, FitnessManager.getRecord(TrainingType.BARBELLS));
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertNotNull(drag(all(find(PetBase.class), Label.class).first()));
		});
	}

	/** A barbells training past its countdown, whose end starts the first round. */
	private static BarbellsTraining barbells()
	{
		BarbellsTraining training = open(BarbellsTraining.class, TrainingType.BARBELLS);
		GameHarness.run(training::startRound);
		return training;
	}

	private static <T extends TrainingWindow> T open(Class<T> screen, TrainingType type)
	{
		await(() -> find(screen) == null);
		GameHarness.run(() -> GuiManager.openTraining(type));
		T training = await(() -> find(screen));
		// the buttons slide in over 0.3 s
		GameHarness.frames(30);
		return training;
	}

	private static <T> T await(Supplier<T> value)
	{
		AtomicReference<T> result = new AtomicReference<>();
		for (int i = 0; i < 600 && result.get() == null; i++)
			GameHarness.run(() -> {
				T got = value.get();
				result.set(Boolean.FALSE.equals(got) ? null : got);
			});
		assertNotNull(result.get());
		return result.get();
	}

	/** Drags the item over the target and lets go, through the item's own drag listener (the pet's sits on its label). */
	private static void drop(Actor item, Actor target)
	{
		DragListener listener = drag(item instanceof PetBase ? all((Group) item, Label.class).first() : item);
		listener.dragStart(new InputEvent(), 0, 0, 0);
		item.setPosition(target.getX(), target.getY());
		listener.dragStop(new InputEvent(), 0, 0, 0);
	}

	private static DragListener drag(Actor actor)
	{
		for (EventListener listener : actor.getListeners())
			if (listener instanceof DragListener)
				return (DragListener) listener;
		return null;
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

	private static ImageButton button(Group screen, String region)
	{
		for (ImageButton button : all(screen, ImageButton.class))
			if (((AtlasRegion) ((TextureRegionDrawable) button.getStyle().imageUp).getRegion()).name.equals(region))
				return button;
		throw new AssertionError(region);
	}

	private static String popups()
	{
		StringBuilder text = new StringBuilder();
		for (NotificationPopup popup : all(stage().getRoot(), NotificationPopup.class))
			for (Label label : all(popup, Label.class))
				text.append(label.getText()).append('\n');
		return text.toString();
	}

	private static Stage stage()
	{
		for (InputProcessor processor : KimmoGame.inputMultiplexer.getProcessors())
			if (processor instanceof Stage)
				return (Stage) processor;
		throw new AssertionError("no stage");
	}

	private static <T extends Actor> T find(Class<T> type)
	{
		Array<T> found = all(stage().getRoot(), type);
		return found.isEmpty() ? null : found.first();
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
