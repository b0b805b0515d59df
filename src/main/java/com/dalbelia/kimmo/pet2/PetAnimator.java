/*
 * Singleton that owns the pet's Spine animation. init loads the skeleton, gives it to the pet, and
 * registers itself as the AnimationState listener. PetBase drives update and draw every frame.
 * playForState maps each activity state to one-shot or looping animations on track 0. Each switch
 * resets the setup pose, then reapplies the saved color and any dark tint. When a one-shot
 * animation completes, complete() returns the pet to IDLE, or, with a training callback set,
 * notifies it and goes back to the matching gym loop.
 */
package com.dalbelia.kimmo.pet2;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Slot;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.fitness.training.TrainingCallback;

/*
 * Handles the playing of animations for each possible PetActivityState
 * It does this via direct Spine runtime calls
 */
public final class PetAnimator extends AnimationState.AnimationStateAdapter
{

    private String skeletonPath;
    private AnimationState state;
    private SkeletonRenderer renderer;
    /**
     * Reused list of candidate negative idle animations, cleared and refilled on each negative
     * idle.
     */
    private Array<String> pendingAnimations;
    private SkeletonData skeletonData;

    private AnimationStateData stateData;

    private PetBase pet;

    private static final String idleAnimations[] = {
            "idle_positive_v1","idle_positive_v2","idle_positive_v3",
            "idle_positive_v4","idle_positive_v5","idle_positive_v6",
            "idle_positive_v7"
    };

    private static final String interactAnimations[] = {
            "interact_positive_v1","interact_positive_v2","interact_positive_v3"
    };

    private static final String negativeInteractAnimations[] = {
            "interact_negative_v1","interact_negative_v2","interact_negative_v3"
    };

    /**
     * Set by init. Every static method dereferences it, so init must come first.
     */
    private static PetAnimator instance;
    private TrainingCallback animationListener;
    /**
     * Remembered so that each animation switch can darken again after setToSetupPose has reset the
     * slot colors.
     */
    private boolean dark;

    private PetAnimator(PetBase pet) {
        pendingAnimations = new Array<String>();

        this.pet = pet;
        skeletonPath = "images/pet/fox-baby.skel";

        skeletonData = new SkeletonBinary(
                TextureManager.getPetAtlas()
        ).readSkeletonData(Gdx.files.internal(skeletonPath));

        this.pet.setSkeleton(new Skeleton(skeletonData));

        // place the skeleton at the pet's position
        this.pet.getSkeleton().setPosition(this.pet.getX(), this.pet.getY());
        // Computes world positions of the bones so the first draw has a valid pose.
        this.pet.getSkeleton().updateWorldTransform();

        renderer = new SkeletonRenderer();

        // then finally animation state
        stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
        // Registration makes Spine call complete and event below.
        state.addListener(this);
    }

    public static void init(PetBase pet) {
        instance = new PetAnimator(pet);
    }


    public static void playForState(PetActivityState petActivityState) {

        switch (petActivityState)
        {
            // The negative idle list is built from flags. With food and fun both low it holds
            // idle_negative_v1, idle_hungry_v1, idle_sad_v1 and idle_sad_v2, and one of the four
            // is picked. Sickness alone adds nothing beyond idle_negative_v1.
            case IDLE:

                // play various different idle animations from here
                // to convey status to user

                if (PetController.isFoodLow()
                        || PetController.isFunLow()
                        || PetController.isEnergyLow()
                        || PetController.isSick()) {

                    instance.pendingAnimations.clear();
                    instance.pendingAnimations.add("idle_negative_v1");

                    if (PetController.isFoodLow()) {
                        instance.pendingAnimations.add("idle_hungry_v1");
                    }
                    if (PetController.isFunLow()) {
                        instance.pendingAnimations.add("idle_sad_v1");
                        instance.pendingAnimations.add("idle_sad_v2");
                    }
                    if (PetController.isEnergyLow()) {
                        instance.pendingAnimations.add("idle_tired_v1");
                        instance.pendingAnimations.add("idle_tired_v2");
                    }

                    playAnimation(
                            instance.pendingAnimations.get( MathUtils.random(0,instance.pendingAnimations.size-1) )
                    );


                } else {
                    // random(0, 6) is inclusive, so all seven idle names can be chosen.
                    playAnimation(idleAnimations[MathUtils.random(0,7-1)]);
                }

                break;
            case INTERACTING:
                // Unlike IDLE, sickness is not checked here.
                if (PetController.isFoodLow()
                || PetController.isFunLow()
                || PetController.isEnergyLow()) {
                    playAnimation(negativeInteractAnimations[MathUtils.random(0,3-1)]);
                } else {
                    playAnimation(interactAnimations[MathUtils.random(0,3-1)]);
                }
                break;
            case NO:
                playAnimation("no");
                break;
            case LIFTED:
                playLoopingAnimation("lifted");
                break;
            case DROPPED:
                playAnimation("drop");
                break;
            case SIT:
                playAnimation("sit");
                break;
            case BATHING:
                playLoopingAnimation("bath");
                break;
            case SLEEPING:
                playLoopingAnimation("sleep");
                break;
            case IN_BED:
                playLoopingAnimation("in_bed");
                break;
            case EATING:
                playAnimation("eat");
                break;
            case DRINKING:
                playAnimation("drink");
                break;
            case DRESSING:
                playLoopingAnimation("dress");
                break;
            case LEVEL_UP:
                playAnimation("level_up");
                break;
            // Training loops use the "00" variant. playBarbellsVariant and playPunchingBagVariant
            // play the one-shot variants.
            case TRAINING_BARBELLS:
                playLoopingAnimation("gym_barbells_v00");
                break;
            case TRAINING_PUNCHING_BAG:
                playLoopingAnimation("gym_punching_bag_v00");
                break;
        }
    }

    /**
     * Advances time, poses the bones, moves the skeleton to the pet's x/y, then recomputes world
     * transforms. The steps must run in this order for the drawn pose to match this frame.
     */
    public static void update(float deltaTime) {
        instance.state.update(deltaTime); // Update the animation time.
        instance.state.apply(instance.pet.getSkeleton()); // Poses skeleton using current animations. This sets the bones' local SRT.
        instance.pet.getSkeleton().setPosition(instance.pet.getX(), instance.pet.getY()); // Set the skeleton's position.
        instance.pet.getSkeleton().updateWorldTransform(); // recalculate bones
    }

    public static void draw(Batch batch) {
        if (instance.pet.getSkeleton() != null) {
            instance.renderer.draw(batch, instance.pet.getSkeleton()); // Draw the skeleton images.
        }
    }

    /**
     * Darkens each slot from its current color rather than from a stored original.
     */
    public static void applyDarkTint() {
        instance.dark = true;
        for (Slot slot : instance.pet.getSkeleton().getSlots()) {
            slot.getColor().set(CompatUtils.darken(slot.getColor()));
        }
    }

    /**
     * Brightens each slot from its current color.
     */
    public static void removeDarkTint() {
        instance.dark = false;
        for (Slot slot : instance.pet.getSkeleton().getSlots()) {
            slot.getColor().set(CompatUtils.brighten(slot.getColor()));
        }
    }

    /**
     * Colors the ten body slots, eyebrows included, with the given color.
     */
    public static void setPetColor(Color color) {
        instance.pet.getSkeleton().findSlot("head").getColor().set(color);
        instance.pet.getSkeleton().findSlot("torso").getColor().set(color);
        instance.pet.getSkeleton().findSlot("tail").getColor().set(color);
        instance.pet.getSkeleton().findSlot("ear_r").getColor().set(color);
        instance.pet.getSkeleton().findSlot("ear_l").getColor().set(color);
        instance.pet.getSkeleton().findSlot("arm_l").getColor().set(color);
        instance.pet.getSkeleton().findSlot("arm_r").getColor().set(color);
        instance.pet.getSkeleton().findSlot("leg_l").getColor().set(color);
        instance.pet.getSkeleton().findSlot("leg_r").getColor().set(color);

        // set eyebrows
        instance.pet.getSkeleton().findSlot("eyebrow").getColor().set(color);
    }

    private static void reapplyColor() {
        // Parses the stored string, which saveColor wrote with Color.toString, back into a color.
        setPetColor(Color.valueOf(instance.pet.getPetState().color));
    }

    public static void saveColor(Color color) {
        // Only stores the color. The slots change when setPetColor runs or when the next animation
        // switch calls reapplyColor.
        instance.pet.getPetState().color = color.toString();
    }

    public static void playBarbellsVariant(int variant) {
        // The variant is appended after "v0", so 3 gives "gym_barbells_v03". Being one-shot, it
        // ends in complete().
        playAnimation("gym_barbells_v0"+variant);
    }

    public static void playPunchingBagVariant(int variant) {
        playAnimation("gym_punching_bag_v0"+variant);
    }

    private static void playAnimation(String name) {
        // Clears track 0 and resets the pose. setToSetupPose also resets slot colors, which is why
        // color, effects and tint are reapplied afterwards.
        instance.state.clearTracks();
        instance.pet.getSkeleton().setToSetupPose();
        instance.state.setAnimation(0, name, false).getAnimation();
        reapplyColor();
        PetEffects.restore();
        CompatUtils.restore();
        if (instance.dark)
            applyDarkTint();
    }

    /**
     * Same steps as playAnimation, but the track loops.
     */
    private static void playLoopingAnimation(String name) {
        instance.state.clearTracks();
        instance.pet.getSkeleton().setToSetupPose();
        instance.state.setAnimation(0, name, true).getAnimation();
        reapplyColor();
        PetEffects.restore();
        CompatUtils.restore();
        if (instance.dark)
            applyDarkTint();
    }

    /**
     * Sets the callback that is notified when a training animation
     * completes and when an animation event fires
     * @param animationListener
     */
    public static void setAnimationListener(TrainingCallback animationListener) {
        instance.animationListener = animationListener;
    }

    @Override
    public void complete(AnimationState.TrackEntry entry)
    {
        // Spine reports complete at the end of every loop pass, so looping tracks are ignored. A
        // finished one-shot returns to IDLE only when no training callback is set.
        if (!state.getCurrent(0).getLoop() && animationListener == null)
            PetController.setActivityState(PetActivityState.IDLE);

        // With a callback set, a finished one-shot training variant resumes its loop. For example,
        // "gym_barbells_v02" leads back to "gym_barbells_v00", and any name without
        // "gym_barbells_v0" goes to the punching-bag loop.
        if (animationListener != null && !state.getCurrent(0).getLoop()) {
            animationListener.onStop();

            if (state.getCurrent(0).getAnimation().getName().contains("gym_barbells_v0")) {
                playLoopingAnimation("gym_barbells_v00");
            } else {
                playLoopingAnimation("gym_punching_bag_v00");
            }
        }

    }

    @Override
    public void event(AnimationState.TrackEntry entry, Event event)
    {
        // Passes the name of the Spine event to the training callback.
        animationListener.onEvent(event.getData().getName());
    }
}
