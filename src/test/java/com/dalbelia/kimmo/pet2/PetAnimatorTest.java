/*
 * Checks which Spine animation the pet's animator plays for each activity and mood, and that
 * sickness and dirt shown as skeleton attachments outlast changes of animation. The animation
 * playing is read through reflection from the animator's single instance, on track 0 of its
 * AnimationState.
 */
package com.dalbelia.kimmo.pet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.dalbelia.kimmo.FreshGame;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.screens.Player;

import java.lang.reflect.Field;

import org.junit.Test;

public class PetAnimatorTest extends FreshGame
{
	@Test
	public void eachActivityAndMoodHasItsAnimationAndUpdateStateReplaysIt()
	{
		GameHarness.run(() -> {
			for (PetActivityState state : PetActivityState.values())
			{
				PetController.setActivityState(state);
				// Every activity state must start some animation; the state name is the message on
				// failure.
				assertNotNull(state.name(), playing());
			}
			PetController.setActivityState(PetActivityState.IDLE);
			assertTrue(playing().startsWith("idle_positive_v"));
			// Dropping food by 60 turns idle from positive to negative or hungry.
			PetController.decreaseStat(PetStateType.FOOD, 60);
			PetController.setActivityState(PetActivityState.IDLE);
			assertTrue(playing().matches("idle_negative_v1|idle_hungry_v1"));
			PetController.setActivityState(PetActivityState.INTERACTING);
			assertTrue(playing().startsWith("interact_negative_v"));

			PetController.setActivityState(PetActivityState.BATHING);
			// A barbells variant replaces the bath animation; updateState then brings back the one
			// that matches the activity.
			PetAnimator.playBarbellsVariant(1);
			PetController.updateState();
			assertEquals("bath", playing());
		});
	}

	@Test
	public void sicknessAndDirtStayOnThePetThroughNewAnimationsTillRemoved()
	{
		GameHarness.run(() -> {
			Skeleton skeleton = Player.find(Player.place(), PetBase.class).first().getSkeleton();
			PetEffects.addEffect(PetStaticEffect.SICK);
			PetEffects.addEffect(PetStaticEffect.DIRTY);
			// SIT is a new animation, yet both effect attachments remain.
			PetController.setActivityState(PetActivityState.SIT);
			assertNotNull(skeleton.findSlot("rash").getAttachment());
			assertNotNull(skeleton.findSlot("head_dirt").getAttachment());
			// A sick pet's stats stay at 35 at most.
			PetController.increaseStat(PetStateType.FOOD, 100);
			// The 100 added is cut to 35 while the pet is sick.
			assertEquals(35, PetController.getStat(PetStateType.FOOD));

			PetEffects.removeEffect(PetStaticEffect.SICK);
			PetController.setActivityState(PetActivityState.IDLE);
			// With sickness removed, the next animation drops the rash and keeps the dirt.
			assertNull(skeleton.findSlot("rash").getAttachment());
			assertNotNull(skeleton.findSlot("head_dirt").getAttachment());
		});
	}

	/** The name of the animation the pet plays. */
	private static String playing()
	{
		try
		{
			// Both fields are private: instance holds the animator and state its AnimationState.
			Field instance = PetAnimator.class.getDeclaredField("instance"), state = PetAnimator.class.getDeclaredField("state");
			instance.setAccessible(true);
			state.setAccessible(true);
			AnimationState.TrackEntry entry = ((AnimationState) state.get(instance.get(null))).getCurrent(0);
			// Null when track 0 plays nothing, which the first test reports as a failure.
			return entry == null ? null : entry.getAnimation().getName();
		}
		catch (ReflectiveOperationException e)
		{
			// Reflection failures are turned into an AssertionError so the test fails without a
			// throws clause.
			throw new AssertionError(e);
		}
	}
}
