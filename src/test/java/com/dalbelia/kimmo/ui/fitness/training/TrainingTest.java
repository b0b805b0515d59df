/*
 * Exercises the gym trainings: dropping an item on the pet, or the pet on the bag, starts a
 * training. Taps on buttons identified by their atlas region name drive the rounds. Afterwards the
 * tests check fitness level, totals, records, pet energy, coins, UI type and notification popups.
 * The @Before method fixes today's trainings to barbells, punching bag and barbells, then switches
 * to the gym. Helpers poll with await, open trainings directly, simulate drags through the actors'
 * own DragListeners, and gather popup texts.
 */
package com.dalbelia.kimmo.ui.fitness.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.FreshGame;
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
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.screens.Player;
import com.dalbelia.kimmo.screens.UiManager;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.widget.CountdownWidget;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;

public class TrainingTest extends FreshGame
{
	private KimmoGame game;

	@Before
	public void inTheGym()
	{
		game = GameHarness.game;
		GameHarness.run(() -> {
			TrainingState[] today = game.profile.fitnessState.trainingDayState.trainingsStates;
			// Slots 0 and 2 are both barbells, so the tests can check that a finished barbells
			// training completes only the first matching slot.
			today[0].trainingType = today[2].trainingType = TrainingType.BARBELLS;
			today[1].trainingType = TrainingType.PUNCHINGBAG;
			((UiManager) game.getScreen()).switchPlace(PlaceType.GYM);
		});
	}

	@Test
	public void barbellsDroppedOnThePetTrainEightRoundsToAFitnessLevel()
	{
		// Dropping the barbells onto the pet starts the barbells training.
		GameHarness.run(() -> drop(Player.find(BarbellsObject.class), Player.find(PetBase.class)));
		BarbellsTraining training = await(() -> Player.find(BarbellsTraining.class));
		// Each of the eight rounds waits until the training accepts input, then taps the button
		// whose region name is the expected key.
		for (int round = 0; round < 8; round++)
		{
			await(() -> training.awaitingInput);
			GameHarness.run(() -> Player.fireTap(button(training, training.expectedKey)));
		}
		GameHarness.frames(30);
		GameHarness.run(() -> {
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertNotNull(Player.find(BarbellsObject.class));
			assertEquals(1, FitnessManager.getLevel());
			assertTrue(FitnessManager.getTrainings()[0].isCompleted());
			assertFalse(FitnessManager.getTrainings()[2].isCompleted());
			assertEquals(8, FitnessManager.getTotal(TrainingType.BARBELLS));
			assertEquals(8, FitnessManager.getRecord(TrainingType.BARBELLS));
			assertEquals(0, FitnessManager.getTotal(TrainingType.PUNCHINGBAG));
			// Energy starts at 85 and each round costs 10, so 85 - 8 * 10 leaves 5.
			assertEquals(85 - 8 * 10, PetController.getStat(PetStateType.ENERGY));
			// the fitness level and the pet's first level, 50 coins each
			assertEquals(200, CoinsManager.getCoins());
			assertTrue(popups().contains(I18nManager.translate("congratulations")));
		});
	}

	@Test
	public void thePetDroppedOnTheBagPunchesItUntilTheBagSwingsBackUnhit()
	{
		// Dropping the pet onto the bag starts the punching-bag training.
		GameHarness.run(() -> drop(Player.find(PetBase.class), Player.find(PunchingBagObject.class)));
		PunchingBagTraining training = await(() -> Player.find(PunchingBagTraining.class));
		GameHarness.frames(30);
		GameHarness.run(() -> {
			// put back beside the training's bag, which stands at 260..340
			assertEquals(350, Player.find(PetBase.class).getX(), 0);
			// A single punch counts one tick and costs 10 energy, from 85 to 75.
			Player.fireTap(button(training, "btn_v1"));
			assertEquals(1, training.ticks);
			assertEquals(85 - 10, PetController.getStat(PetStateType.ENERGY));
		});
		// Waits for the bag's hit window, then for the training to end on its own.
		await(() -> PunchingBagTraining.hitActive);
		await(() -> GuiManager.getUiType() == UiType.STANDARD);
		GameHarness.frames(30);
		GameHarness.run(() -> {
			// One punch sets a record of 1 but does not complete the day's punching-bag training.
			assertEquals(1, FitnessManager.getRecord(TrainingType.PUNCHINGBAG));
			assertFalse(FitnessManager.getTrainings()[1].isCompleted());
			assertTrue(popups().contains(I18nManager.translate("game_record")));
			assertNotNull(Player.find(PunchingBagObject.class));
		});
	}

	@Test
	public void aPetTiredOrSickRefusesTheTrainingAndTheItemGoesBack()
	{
		GameHarness.run(() -> {
			BarbellsObject barbells = Player.find(BarbellsObject.class);
			float x = barbells.getX();
			// Dropping the barbells on the bag instead of the pet puts them back at their x and
			// raises no popup.
			drop(barbells, Player.find(PunchingBagObject.class));
			assertEquals(x, barbells.getX(), 0);
			assertEquals("", popups());

			// Energy 85 - 50 = 35 makes the pet refuse as tired; the barbells go back and the UI
			// stays standard.
			PetController.decreaseStat(PetStateType.ENERGY, 50);
			drop(barbells, Player.find(PetBase.class));
			assertEquals(x, barbells.getX(), 0);
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertTrue(popups().contains(I18nManager.translate("pet_is_tired")));
		});
		GameHarness.frames(30);
		GameHarness.run(() -> {
			// Dismisses the tired popup, then restores energy to 85 so that sickness is the only
			// reason left to refuse.
			Player.fireTap(Player.find(NotificationPopup.class));
			PetController.increaseStat(PetStateType.ENERGY, 50);
			PetEffects.addEffect(PetStaticEffect.SICK);
			PunchingBagObject bag = Player.find(PunchingBagObject.class);
			float x = bag.getX();
			drop(bag, Player.find(PetBase.class));
			assertEquals(x, bag.getX(), 0);
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertTrue(popups().contains(I18nManager.translate("pet_is_sick")));
		});
	}

	@Test
	public void aWrongPressOrTheTimeRunningOutLosesTheBarbells()
	{
		BarbellsTraining first = barbells();
		// Presses whichever of btn_v1 and btn_v2 is not the expected key, which loses at once.
		GameHarness.run(() -> Player.fireTap(button(first, first.expectedKey.equals("btn_v1") ? "btn_v2" : "btn_v1")));
		GameHarness.frames(30);
		GameHarness.run(() -> {
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			assertTrue(popups().contains(I18nManager.translate("game_lost")));
			Player.fireTap(Player.find(NotificationPopup.class));
		});
		// The second training gets no input, so it ends when its time runs out.
		barbells();
		await(() -> GuiManager.getUiType() == UiType.STANDARD);
		GameHarness.frames(30);
		GameHarness.run(() -> {
			assertTrue(popups().contains(I18nManager.translate("game_lost")));
			// Neither lost training adds to the total, completes a slot or lowers energy from 85.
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
			// Energy 85 - 75 = 10 covers exactly one more round; with 7 ticks done, the tap makes
			// the eighth, which spends the last 10 energy and still reaches the level.
			PetController.decreaseStat(PetStateType.ENERGY, 75);
			first.ticks = 7;
			Player.fireTap(button(first, first.expectedKey));
			assertEquals(0, PetController.getStat(PetStateType.ENERGY));
			assertEquals(1, FitnessManager.getLevel());
			// 200 coins is the 100 of a fresh game plus the two 50-coin rewards of the first test.
			assertEquals(200, CoinsManager.getCoins());
			assertEquals(8, FitnessManager.getRecord(TrainingType.BARBELLS));
			assertTrue(FitnessManager.getTrainings()[0].isCompleted());
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			// Refills energy from 0 to 85 so a second barbells training can start.
			PetController.increaseStat(PetStateType.ENERGY, 85);
		});
		BarbellsTraining second = barbells();
		GameHarness.run(() -> {
			// The tap makes the tenth tick, which pays 20 coins (200 to 220) and costs 10 energy;
			// the training keeps running.
			second.ticks = 9;
			Player.fireTap(button(second, second.expectedKey));
			assertEquals(220, CoinsManager.getCoins());
			assertEquals(75, PetController.getStat(PetStateType.ENERGY));
			assertEquals(UiType.TRAINING_BARBELLS, GuiManager.getUiType());
		});
	}

	@Test
	public void aTargetsCountdownRunsForTheTimeItIsGiven()
	{
		GameHarness.run(() -> {
			int[] done = { 0 };
			// A one-second countdown: 0.6 s has not completed it, and the second 0.6 s, 1.2 s in
			// all, completes it once.
			CountdownWidget countdown = new CountdownWidget(new TextureRegionDrawable(TextureManager.findUiRegion("btn_v1")), 1);
			countdown.setCompleteListener(() -> done[0]++);
			countdown.act(0.6f);
			assertEquals(0, done[0]);
			countdown.act(0.6f);
			assertEquals(1, done[0]);
		});
	}

	@Test
	public void theBagSwingsOnThePetForAPunchBetweenHitStartAndHitStop()
	{
		// Opened directly through GuiManager, without a drag.
		PunchingBagTraining training = open(PunchingBagTraining.class, TrainingType.PUNCHINGBAG);
		PunchingBag bag = await(() -> Player.find(PunchingBag.class));
		// A punch opens the hit window; the test waits for it to open and to close again.
		GameHarness.run(() -> Player.fireTap(button(training, "btn_v3")));
		await(() -> PunchingBagTraining.hitActive);
		await(() -> !PunchingBagTraining.hitActive);
		GameHarness.run(() -> {
			// Resets the bag, tilts it 30 degrees and forces the hit window open; two frames later
			// a second tick has counted and the training is still running.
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
			// With 3 ticks, the back key saves 3 as the record, returns to the standard UI, and
			// gives the pet's label its drag listener again.
			training.ticks = 3;
			((UiManager) game.getScreen()).keyDown(Keys.ESCAPE);
			assertEquals(3, FitnessManager.getRecord(TrainingType.BARBELLS));
			assertEquals(UiType.STANDARD, GuiManager.getUiType());
			// drag returns null when there is no DragListener, so this proves the pet can be
			// dragged again.
			assertNotNull(drag(Player.find(Player.find(PetBase.class), Label.class).first()));
		});
	}

	/** A barbells training past its countdown, whose end starts the first round. */
	private static BarbellsTraining barbells()
	{
		BarbellsTraining training = open(BarbellsTraining.class, TrainingType.BARBELLS);
		GameHarness.run(training::startRound);
		return training;
	}

	/**
	 * First waits until no window of this class is left from an earlier training, then opens the
	 * training and waits for its window.
	 */
	private static <T extends TrainingWindow> T open(Class<T> screen, TrainingType type)
	{
		await(() -> Player.find(screen) == null);
		GameHarness.run(() -> GuiManager.openTraining(type));
		T training = await(() -> Player.find(screen));
		// the buttons slide in over 0.3 s
		GameHarness.frames(30);
		return training;
	}

	/**
	 * Runs the supplier inside the game up to 600 times until it yields a value. Boolean.FALSE
	 * counts like null, so a boolean condition works as a wait and returns TRUE once met. If it
	 * never yields, assertNotNull fails the test.
	 */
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
		// Event coordinates are all 0; the outcome depends only on the item having been moved to
		// the target's x and y between dragStart and dragStop.
		DragListener listener = drag(item instanceof PetBase ? Player.find(item, Label.class).first() : item);
		listener.dragStart(new InputEvent(), 0, 0, 0);
		item.setPosition(target.getX(), target.getY());
		listener.dragStop(new InputEvent(), 0, 0, 0);
	}

	/**
	 * First DragListener on the actor itself, or null if it has none.
	 */
	private static DragListener drag(Actor actor)
	{
		for (EventListener listener : actor.getListeners())
			if (listener instanceof DragListener)
				return (DragListener) listener;
		return null;
	}

	/**
	 * Matches on the region name of each button's imageUp; if none matches, it throws an
	 * AssertionError carrying the wanted name.
	 */
	private static ImageButton button(Group screen, String region)
	{
		for (ImageButton button : Player.find(screen, ImageButton.class))
			if (((AtlasRegion) ((TextureRegionDrawable) button.getStyle().imageUp).getRegion()).name.equals(region))
				return button;
		throw new AssertionError(region);
	}

	/**
	 * Concatenates the texts of all notification popups under the stage root; the result is an
	 * empty string when none is shown.
	 */
	private static String popups()
	{
		StringBuilder text = new StringBuilder();
		for (NotificationPopup popup : Player.find(Player.stage().getRoot(), NotificationPopup.class))
			text.append(Player.texts(popup));
		return text.toString();
	}
}
