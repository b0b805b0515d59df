/*
 * Keeps the pet's static effects, SICK and DIRTY, in the shared PetState list and mirrors them on
 * the Spine skeleton by filling or clearing named attachment slots. init must run first, binding
 * the state and skeleton taken from one PetBase. addEffect applies the visuals and then records
 * the effect, and removeEffect clears the slots and then drops the effect. restore re-applies the
 * visuals for every effect already stored in the state.
 */
package com.dalbelia.kimmo.pet2;

import com.esotericsoftware.spine.Skeleton;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.proguard.state.PetState;

public final class PetEffects {
    private static PetEffects instance;
    private PetState state;
    private Skeleton skeleton;

    private PetEffects() {
    }

    public static void init(final PetBase pet) {
        instance = new PetEffects();
        instance.state = pet.getPetState();
        instance.skeleton = pet.getSkeleton();
    }

    //exposed values
    public static boolean isSick() {
        return hasEffect(PetStaticEffect.SICK);
    }

    public static boolean isDirty() {
        return hasEffect(PetStaticEffect.DIRTY);
    }

    //methods
    public static void addEffect(final PetStaticEffect effectType) {
        // The outer check already rules out duplicates, so an effect is recorded once and its
        // visuals are applied once per addition.
        if (!hasEffect(effectType)) {

            applyEffectVisuals(effectType);

            if (!instance.state.staticEffects.contains(effectType, true)) {
                instance.state.staticEffects.add(effectType);
            }
        }
    }

    public static void removeEffect(final PetStaticEffect effectType) {
        // Setting an attachment to null empties that slot and hides the effect's images.
        if (hasEffect(effectType)) {
            switch (effectType) {
                case SICK:
                    instance.skeleton.setAttachment("sick_eye_back_1", null);
                    instance.skeleton.setAttachment("sick_eye_back_2", null);
                    instance.skeleton.setAttachment("rash", null);
                    break;
                case DIRTY:
                    instance.skeleton.setAttachment("head_dirt", null);
                    instance.skeleton.setAttachment("torso_dirt", null);
                    instance.skeleton.setAttachment("tail_dirt", null);
                    break;
            }
            if (hasEffect(effectType)) { //cleanup
                // The add path prevents duplicates, so removing the first match leaves the effect
                // absent.
                instance.state.staticEffects.removeValue(effectType, true);
            }
        }
    }

    public static void restore() {
        if (instance.state.staticEffects.size > 0) {
            // Only the skeleton is updated here. The list is read but not changed.
            for (final PetStaticEffect effectType : instance.state.staticEffects) {
                //restore the appearance
                applyEffectVisuals(effectType);
            }
        }
    }

    //helper
    private static boolean hasEffect(final PetStaticEffect effectType) {
        // For enum constants, equality and identity agree, so this matches the identity checks
        // used elsewhere.
        return instance.state.staticEffects.contains(effectType, false);
    }

    private static void applyEffectVisuals(final PetStaticEffect effectType) {
        switch (effectType) {
            case SICK:
                instance.skeleton.setAttachment("sick_eye_back_1", "pet/sick_eye_back_1");
                instance.skeleton.setAttachment("sick_eye_back_2", "pet/sick_eye_back_2");
                instance.skeleton.setAttachment("rash", "pet/rash");
                break;
            case DIRTY:
                instance.skeleton.setAttachment("head_dirt", "pet/head_dirt");
                instance.skeleton.setAttachment("torso_dirt", "pet/torso_dirt");
                instance.skeleton.setAttachment("tail_dirt", "pet/tail_dirt");
                break;
        }
    }
}
