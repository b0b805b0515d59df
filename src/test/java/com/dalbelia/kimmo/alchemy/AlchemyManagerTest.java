/*
 * Checks the alchemy rules through AlchemyManager's static calls, each test inside
 * GameHarness.run: which ingredient triples brew which potion, how brewed potions raise
 * experience, level and coins, and what each potion does to the pet's needs, effects and activity.
 * The helpers keep no state of their own; they drive the game-wide PetController, PetEffects and
 * CoinsManager and the shared MathUtils.random. Steps within a test therefore depend on order, as
 * each starts from the stats, effects and activity the step before left.
 */
package com.dalbelia.kimmo.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.proguard.state.professions.AlchemyState;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.state.ProfileManager;

import org.junit.Test;

public class AlchemyManagerTest extends FreshGame
{
	@Test
	public void aRecipeMakesItsPotionInAnyOrderAndAnyOtherMixIsUnknown()
	{
		// All seven brews below count in the all-potions total, the unknown mix included, so
		// adding or removing a brew here changes the expected 7.
		GameHarness.run(() -> {
			assertEquals(PotionType.SMALL_MAX, brew("vegetable_v00", "bottle_v00", "fruit_v01"));
			assertEquals(PotionType.CURE, brew("bottle_v00", "vegetable_v01", "fruit_v00"));
			assertEquals(PotionType.FOOD, brew("vegetable_v05", "bottle_v01", "vegetable_v03"));
			assertEquals(PotionType.ENERGY, brew("fruit_v05", "fruit_v04", "bottle_v01"));
			assertEquals(PotionType.FUN, brew("fruit_v05", "vegetable_v03", "bottle_v01"));
			assertEquals(PotionType.MAX, brew("bottle_v02", "vegetable_v08", "vegetable_v06"));
			// The right food in the wrong bottle.
			assertEquals(PotionType.UNKNOWN, brew("fruit_v01", "vegetable_v00", "bottle_v01"));
			assertEquals(7, AlchemyManager.getAllPotionsMadeCount());
			assertEquals(1, AlchemyManager.getPotionsMadeCount(PotionType.UNKNOWN));
		});
	}

	@Test
	public void potionsGiveExperienceAndEachLevelUpToLevel100GivesCoins()
	{
		GameHarness.run(() -> {
			// The state is changed directly further down to jump the level to 30 and to 100
			// without brewing the points in between.
			AlchemyState state = ProfileManager.getProfile().alchemyState;
			long coins = CoinsManager.getCoins();
			brew("fruit_v01", "vegetable_v00", "bottle_v00");
			// 50 for the alchemy level and 50 for the pet's first level, which comes with it.
			assertEquals(1, AlchemyManager.getLevel());
			assertEquals(coins + 100, CoinsManager.getCoins());
			// Level 1 needs 2 points, a small potion gives 1.
			brew("fruit_v01", "vegetable_v00", "bottle_v00");
			assertEquals(1, AlchemyManager.getLevel());
			brew("fruit_v01", "vegetable_v00", "bottle_v00");
			assertEquals(2, AlchemyManager.getLevel());
			// Reaching level 2 pays another 50, so the total over the starting coins goes from 100
			// to 150.
			assertEquals(coins + 150, CoinsManager.getCoins());
			// Levels 2-29 need 3 points, a medium potion gives 2.
			brew("fruit_v05", "vegetable_v03", "bottle_v01");
			assertEquals(2, AlchemyManager.getLevel());
			brew("fruit_v01", "vegetable_v00", "bottle_v00");
			assertEquals(3, AlchemyManager.getLevel());
			// Levels 30-59 need 6 points, a big potion gives 3.
			state.level = 30;
			brew("vegetable_v06", "vegetable_v08", "bottle_v02");
			assertEquals(30, AlchemyManager.getLevel());
			// Two big potions give 3 + 3 = 6 points, what level 30 needs, so the first leaves the
			// level at 30 and the second moves it to 31.
			brew("vegetable_v06", "vegetable_v08", "bottle_v02");
			assertEquals(31, AlchemyManager.getLevel());
			// From level 60 on 9 points, and the level stops at 100.
			state.level = 100;
			// Coins are read again after the jump, so the check below sees only what the three
			// brews pay; at the cap no level is gained and no coins follow.
			coins = CoinsManager.getCoins();
			for (int i = 0; i < 3; i++)
				brew("vegetable_v06", "vegetable_v08", "bottle_v02");
			assertEquals(100, AlchemyManager.getLevel());
			assertEquals(coins, CoinsManager.getCoins());
		});
	}

	@Test
	public void eachPotionHasItsEffectOnThePet()
	{
		GameHarness.run(() -> {
			// Every need is set from a known base, so each expected value below is the set value
			// plus the potion's boost.
			stats(10, 10, 10);
			AlchemyManager.applyPotionEffect(PotionType.MAX);
			assertStats(100, 100, 100);
			stats(10, 10, 10);
			// From 10 each, the small max potion brings every need to 35, 25 more each.
			AlchemyManager.applyPotionEffect(PotionType.SMALL_MAX);
			assertStats(35, 35, 35);
			// Fun goes from 35 to 95 with the other needs unchanged, and the pet is set to
			// drinking.
			AlchemyManager.applyPotionEffect(PotionType.FUN);
			assertStats(35, 95, 35);
			assertEquals(PetActivityState.DRINKING, PetController.getActualActivityState());
			// Energy goes the same way, 35 to 95.
			AlchemyManager.applyPotionEffect(PotionType.ENERGY);
			assertStats(35, 95, 95);
			PetEffects.addEffect(PetStaticEffect.SICK);
			// The activity is reset to idle first, so the drinking check after the cure can only
			// come from the cure.
			PetController.setActivityState(PetActivityState.IDLE);
			AlchemyManager.applyPotionEffect(PotionType.CURE);
			assertFalse(PetEffects.isSick());
			assertEquals(PetActivityState.DRINKING, PetController.getActualActivityState());

			// An unknown potion: 30 times in 100 a random boost, otherwise sick, dirty and all needs emptied.
			MathUtils.random.setSeed(seed(true));
			// All needs start at 50, 150 in total, so a total of at least 150 after the lucky draw
			// shows no need was emptied.
			stats(50, 50, 50);
			AlchemyManager.applyPotionEffect(PotionType.UNKNOWN);
			assertFalse(PetEffects.isSick() || PetEffects.isDirty());
			assertTrue(PetController.getStat(PetStateType.FOOD) + PetController.getStat(PetStateType.FUN)
					+ PetController.getStat(PetStateType.ENERGY) >= 150);
			// The second unknown potion starts from the stats the first left; the failing draw
			// must still empty all three.
			MathUtils.random.setSeed(seed(false));
			AlchemyManager.applyPotionEffect(PotionType.UNKNOWN);
			assertTrue(PetEffects.isSick() && PetEffects.isDirty());
			assertStats(0, 0, 0);
		});
	}

	/**
	 * createPotion gets null as its first argument and only the type of the returned potion is
	 * kept; each call still counts toward the made-potion totals and the level.
	 */
	private static PotionType brew(String first, String second, String third)
	{
		return AlchemyManager.createPotion(null, first, second, third).getPotionType();
	}

	/** A seed whose first draw of 0..100 is above 70 (or not). */
	private static long seed(boolean above70)
	{
		// Tries seeds from 0 upward, one at a time, and stops at the first that fits;
		// MathUtils.random is a RandomXS128, so after setSeed with this value it repeats the same
		// first draw.
		long seed = 0;
		while (new RandomXS128(seed).nextInt(101) > 70 != above70)
			seed++;
		return seed;
	}

	private static void stats(int food, int fun, int energy)
	{
		// Lowering each need by 100 takes it down to 0 first, so the increases that follow set
		// exact values instead of adding to old ones.
		for (PetStateType type : new PetStateType[] { PetStateType.FOOD, PetStateType.FUN, PetStateType.ENERGY })
			PetController.decreaseStat(type, 100);
		PetController.increaseStat(PetStateType.FOOD, food);
		PetController.increaseStat(PetStateType.FUN, fun);
		PetController.increaseStat(PetStateType.ENERGY, energy);
	}

	private static void assertStats(int food, int fun, int energy)
	{
		assertEquals(food, PetController.getStat(PetStateType.FOOD));
		assertEquals(fun, PetController.getStat(PetStateType.FUN));
		assertEquals(energy, PetController.getStat(PetStateType.ENERGY));
	}
}
