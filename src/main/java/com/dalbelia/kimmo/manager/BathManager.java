/*
 * Runs the bath as a state machine over BathingState, pacing each step with a timer fed by the
 * frame delta. soapStep grows pooled bubbles on the pet through NONE → SOAP → SOAPED. cleanStep
 * then pops them through CLEANING back to NONE and rewards a dirty pet. Both steps report progress
 * on the HUD badge, and reset abandons a bath midway.
 */
package com.dalbelia.kimmo.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.decor.bath.ShampooBubble;
import com.dalbelia.kimmo.decor.bath.SoapObject;
import com.dalbelia.kimmo.decor.bath.SpongeObject;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.place.room.BathroomPlace;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.BathingState;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.notification.NotificationQueue;

public final class BathManager {
	private static BathManager instance;
	
	private SoapObject soapView;
	private SpongeObject cleanView;
	
	private Array<ShampooBubble> bubbles;
	private BathingState bathingState;
	
	private float cleanTimer;
	private float soapTimer;
	
	private PetBase pet;
	
	// MEMORY ======
	Pool<ShampooBubble> bubblePool;

	// CONSTRUCTORS ============================================================================================
	private BathManager(PetBase pet, BathroomPlace bathroomView) {
		this.pet = pet;
		
		soapView = bathroomView.soap;
		cleanView = bathroomView.sponge;
		
		cleanTimer = 0;
		soapTimer = 0;
		
		bathingState = BathingState.NONE;
		
		bubbles = new Array<ShampooBubble>();
		// The pool's max of 30 equals the bubble target and is read back in soapStep to cap the
		// visible list.
		bubblePool = new SoapPool(this, 30, 30);
	}

	public static void init(PetBase pet, BathroomPlace bathroomView) {
		instance = new BathManager(pet, bathroomView);
	}
	
	public static BathManager getInstance() {
		return instance;
	}
	
	// BUSINESS ================================================================================================
	public final void soapStep() {
		if (bathingState == BathingState.NONE || bathingState == BathingState.SOAP) {
			// At most one bubble spawns per 0.1 s; the timer accumulates frame delta below and
			// restarts after each spawn.
			if (soapTimer >= 0.1f) {
				SoundManager.playSoap();
				
				if (bubbles.size == 0) {
					GuiManager.showHudBadge();
					bathingState = BathingState.SOAP;
				}
				
				ShampooBubble newBubble = bubblePool.obtain();
				bubbles.add(newBubble);
				
				newBubble.setRotation(MathUtils.random(0, 180));
				newBubble.setScale(MathUtils.random(0.8f, 1.2f));
				newBubble.placeAt(pet.randomPosition(), Color.WHITE);
				pet.addActor(newBubble);
				newBubble.toFront();

				if (bubbles.size >= 30 && bathingState == BathingState.SOAP) {
					SoundManager.playPopClick();
					bathingState = BathingState.SOAPED;
					soapView.cancelDrag();
					GuiManager.hideHudBadge();
				}
				
				// Right after the 30th bubble arrives, the oldest one is dropped, so finished
				// soaping leaves 29 bubbles; cleanStep relies on that count.
				if (bubblePool.max == bubbles.size) {
					ShampooBubble toDelete = bubbles.first();
					
					bubbles.removeValue(toDelete, false);
					bubblePool.free(toDelete);
					toDelete.remove();
				}
				
				// Gives the percentage of the 30-bubble target, truncated: 15 bubbles give 50, and
				// the trimmed 29 give 96.
				GuiManager.setHudBadgeValue((int) ((bubbles.size / 30f) * 100f));
				
				soapTimer = 0f;
			}
			
			soapTimer += Gdx.graphics.getDeltaTime();
		}
	}

	public final void cleanStep() {
		if (bathingState == BathingState.SOAPED || bathingState == BathingState.CLEANING) {
			if (cleanTimer > 0.1f && bubbles.size > 0) {
				// 29 is the count soapStep leaves behind, so this fires only for the first bubble
				// of a rinse, before it is removed.
				if (bubbles.size == 29) {
					GuiManager.showHudBadge();
					bathingState = BathingState.CLEANING;
				}
				
				SoundManager.playSoap();
				// A random bubble leaves the list at once but stays on the pet for the 6 s
				// grow-and-fade; BubbleRemoveTask then detaches it and returns it to the pool.
				final ShampooBubble bubble = bubbles.get(MathUtils.random(0, bubbles.size - 1));
				bubbles.removeValue(bubble, false);
				
				bubble.addAction(Actions.sequence(
						Actions.scaleBy(1.5f, 1.5f, 3f, Interpolation.circleOut),
						Actions.fadeOut(3f, Interpolation.circleOut),
						Actions.run(new BubbleRemoveTask(this, bubble))
						));
				
				cleanTimer = 0f;
				// Counts removed bubbles against 30: after the first removal 28 remain, giving
				// (2/30)·100 = 6.
				GuiManager.setHudBadgeValue((int) (((30 - bubbles.size) / 30f) * 100f));
			} 
			
			// Checked on every call, so the bath ends on the step that empties the list, while the
			// last bubbles may still be fading.
			if (bubbles.size == 0) {
				SoundManager.playPopClick();
				bathingState = BathingState.NONE;
				cleanView.cancelDrag();
				
				// The reward and level-up check apply only when the pet carried the DIRTY effect;
				// otherwise the bath just ends.
				if (PetEffects.isDirty()) {
					PetEffects.removeEffect(PetStaticEffect.DIRTY);
					PetController.notifyLevelUpIfNeeded();
					
					CoinsManager.addReward(CoinsReward.BATH);
					NotificationQueue.addCoins(CoinsReward.BATH.getValue());
				}
				
				GuiManager.hideHudBadge();
			}
			
			cleanTimer += Gdx.graphics.getDeltaTime();
		}
	}
	
	// GETTERS & SETTERS =======================================================================================
	public final boolean isBathing() {
		return (bathingState == BathingState.SOAPED || bathingState == BathingState.SOAP 
				|| bathingState == BathingState.CLEANING);
	}
	
	public final void reset() {
		cleanTimer = 0f;
		
		bathingState = BathingState.NONE;
		GuiManager.hideHudBadge();

		// Only bubbles still in the list are freed here; ones already fading are freed by their
		// own BubbleRemoveTask.
		for (ShampooBubble bubble : bubbles) {
			bubblePool.free(bubble);
			bubble.remove();
		}
		
		bubbles.clear();
	}
}
