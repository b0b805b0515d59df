/*
 * Turns repeated brushing of an idle pet into a level-up. Each call to spawnParticles adds frame
 * time to a timer. Once the timer passes 0.05 s, a pooled bubble is spawned on the pet and the
 * count rises by one. The HUD badge shows progress, and at 100 bubbles the brush color is saved
 * and applied and the pet goes to LEVEL_UP. Every bubble removes itself at the end of its action
 * sequence through ParticleRemover.
 */
package com.dalbelia.kimmo.pet.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.decor.bath.BrushObject;
import com.dalbelia.kimmo.decor.bath.ShampooBubble;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetAnimator;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;

/*
 * Handles all special effects of the pet
 */
public final class LevelUpEffects
{
    /**
     * Bubbles come from this pool and return to it through ParticleRemover.
     */
    final Pool<ShampooBubble> particlePool = new ParticlePool(this,100, 100);

    /**
     * Bubbles that are currently animating on the pet.
     */
    final Array<ShampooBubble> particles = new Array<ShampooBubble>();

    // Effect trigger timer
    private float effectTimer = 0;

    // Other effect settings
    private float effectDuration, effectScale;
    /**
     * Number of bubbles spawned since the last reset. 100 triggers the level-up.
     */
    private int levelUpCount = 0;

    public final void resetCount() {
        levelUpCount = 0;
    }

    public final void spawnParticles(PetBase pet, BrushObject brushObject) {
        // Nothing happens, not even timer growth, unless the pet is IDLE.
        if (pet.getActivityState() == PetActivityState.IDLE)
        {
            if (levelUpCount == 0) {
                GuiManager.showHudBadge();
            }

            // With 0.02 s frames the timer reads 0, 0.02, 0.04, 0.06 on successive calls, so the
            // first bubble appears on the fourth call and one more follows every third call.
            if (effectTimer > 0.05f)
            {
                levelUpCount++;

                effectTimer = 0;

                // Each spawn rerolls these shared fields, so every bubble gets its own duration of
                // 2 to 4 s and an end scale of 1.1 to 1.6.
                effectDuration = MathUtils.random(2f, 4f);
                effectScale = MathUtils.random(1.1f, 1.6f);

                final ShampooBubble particle = particlePool.obtain();
                particles.add(particle);
                pet.addActor(particle);

                particle.clearActions();
                particle.placeAt(pet.randomPosition(), brushObject.getColor());
                particle.setRotation(MathUtils.random(0,180));
                particle.setScale(MathUtils.random(0.6f,1f));
                particle.toFront();
                // The bubble fades in at once, then drifts up to 50 units on each axis while
                // growing, and finally removes itself.
                particle.addAction(Actions.sequence(
                        Actions.fadeIn(0),
                        Actions.parallel(
                                Actions.moveBy(
                                        MathUtils.random(-50f,50f),
                                        MathUtils.random(-50f,50f),
                                        effectDuration,
                                        Interpolation.sineOut),
                                Actions.scaleTo(
                                        effectScale,
                                        effectScale,
                                        effectDuration,
                                        Interpolation.circleIn)
                        ),
                        Actions.run(new ParticleRemover(this, particle, pet))
                ));
            }
            effectTimer += Gdx.graphics.getDeltaTime();

            // Shows progress as a percentage of the 100 bubbles needed.
            GuiManager.setHudBadgeValue((int)((levelUpCount/100f)*100));

            if (levelUpCount == 100) {
                SoundManager.playPopClick();
                brushObject.cancelDrag();
                PetAnimator.saveColor(brushObject.getColor());
                PetAnimator.setPetColor(brushObject.getColor());
                PetController.setActivityState(PetActivityState.LEVEL_UP);
                GuiManager.hideHudBadge();
            }
        }
    }

}
