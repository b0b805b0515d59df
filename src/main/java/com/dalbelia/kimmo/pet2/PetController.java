/*
 * Acts as a static front for one pet actor and its PetState, both fixed by init, which must run
 * before any method here except isReady. Food, energy and fun are kept between 0 and 100, and
 * capped at 35 while the SICK effect is in the state's effect list. Every stat change refreshes
 * the GUI stats. Activity changes start or stop PetTicker around SLEEPING and then replay the
 * PetAnimator clip for the new state. recalculateStats turns elapsed minutes into stat losses,
 * energy gains and effects added through PetEffects.
 */
package com.dalbelia.kimmo.pet2;

import android.support.compat.util.ae;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.decor.PetItem;
import com.dalbelia.kimmo.decor.bath.BathObject;
import com.dalbelia.kimmo.e.furniture.BedObject;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.notification.NotificationManager;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.place.room.BedroomPlace;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.LevelType;
import com.dalbelia.kimmo.proguard.enums.NotificationType;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;
import com.dalbelia.kimmo.proguard.state.PetState;
import com.dalbelia.kimmo.resources.DateParser;
import com.dalbelia.kimmo.sleep.PetTicker;
import com.dalbelia.kimmo.shop.RoomDefaults;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.fitness.FitnessManager;

import java.util.Date;

public final class PetController {
    /**
     * Each call to init replaces this single instance that every static method reads.
     */
    private static PetController instance;

    private PetBase actor;
    /**
     * Taken once from the actor at construction, so stat and effect changes go straight into the
     * actor's state object.
     */
    private PetState state;
    private Array<ae> listeners;

    /**
     * One experience point is always added; the notification only follows a level-up.
     */
    public static void notifyLevelUpIfNeeded() {
        if (addExperience()) {
            NotificationManager.show(NotificationType.LEVEL_UP);
        }
    }

    private PetController(final PetBase pet) {
        actor = pet;
        state = actor.getPetState();
        listeners = new Array<>(); //empty, but allows for listeners
    }

    public static void init(final PetBase pet) {
        instance = new PetController(pet);
    }

    /**
     * The limit of 35 is inclusive and matches the cap increaseStat applies while sick.
     */
    public static boolean isFoodLow() {
        return getStat(PetStateType.FOOD) <= 35;
    }

    public static boolean isEnergyLow() {
        return getStat(PetStateType.ENERGY) <= 35;
    }

    public static boolean isFunLow() {
        return getStat(PetStateType.FUN) <= 35;
    }

    public static boolean isSick() {
        // Reads the same effect list that PetEffects.addEffect and removeEffect edit, so sickness
        // here follows those calls.
        return instance.state.staticEffects.contains(PetStaticEffect.SICK, true);
    }

    public static boolean overlaps(Rectangle bounds) {
        return Intersector.overlaps(instance.actor.getBounds(), bounds);
    }

    public static boolean addExperience() {
        boolean leveledUp = false;
        instance.state.experience++;
        // The threshold is floor(sqrt(level) * 4) + 1. At level 4 that is floor(8) + 1 = 9, so the
        // ninth point resets experience to 0 and raises the level. At level 0 a single point is
        // enough.
        if (instance.state.experience >= MathUtils.floor((float) (Math.pow(instance.state.level, 0.5) * 4.0)) + 1) {
            instance.state.experience = 0;
            instance.state.level++;
            GuiManager.updatePetLevel(instance.state.level);
            CoinsManager.addReward(CoinsReward.PET_LEVEL_UP);
            leveledUp = true;
        }
        return leveledUp;
    }

    //modifiers
    public static void increaseStat(PetStateType type, int val) {
        // The 100 cap is applied first, then the sick cap of 35. For example, food 30 plus 20
        // gives 50, which becomes 35 while SICK.
        switch (type) {
            case FOOD:
                instance.state.food = instance.state.food + val;
                if (instance.state.food > 100) {
                    instance.state.food = 100;
                }
                if (isSick() && instance.state.food > 35) {
                    instance.state.food = 35;
                }
                break;
            case ENERGY:
                instance.state.energy = instance.state.energy + val;
                if (instance.state.energy >= 100) {
                    instance.state.energy = 100;
                }
                if (isSick() && instance.state.energy > 35) {
                    instance.state.energy = 35;
                }
                // Full energy during SLEEPING switches the pet to IN_BED, and through
                // setActivityState that stops PetTicker.
                if (getStat(PetStateType.ENERGY) >= 100 && instance.actor.getActivityState() == PetActivityState.SLEEPING) {
                    setActivityState(PetActivityState.IN_BED);
                }
                break;
            case FUN:
                instance.state.fun = instance.state.fun + val;
                if (instance.state.fun > 100) {
                    instance.state.fun = 100;
                }
                if (isSick() && instance.state.fun > 35) {
                    instance.state.fun = 35;
                }
                break;
        }
        GuiManager.updatePetStats();
    }

    public static void decreaseStat(PetStateType type, int val) {
        // A stat already at 0 is left alone. Otherwise it is lowered and floored at 0, so energy 5
        // minus 12 gives 0.
        switch (type) {
            case FOOD:
                if (instance.state.food > 0) {
                    instance.state.food = instance.state.food - val;
                    if (instance.state.food < 0) {
                        instance.state.food = 0;
                    }
                }
                break;
            case ENERGY:
                if (instance.state.energy > 0) {
                    instance.state.energy = instance.state.energy - val;
                    if (instance.state.energy < 0) {
                        instance.state.energy = 0;
                    }
                }
                break;
            case FUN:
                if (instance.state.fun > 0) {
                    instance.state.fun = instance.state.fun - val;
                    if (instance.state.fun < 0) {
                        instance.state.fun = 0;
                    }
                }
                break;
        }
        GuiManager.updatePetStats();
    }

    public static void setActivityState(final PetActivityState newState) {
        // The previous state must be saved before it is overwritten, because the switch below
        // stops the ticker based on it.
        instance.state.lastActivityState = instance.state.actualActivityState;
        instance.state.actualActivityState = newState;

        for (final Object ignored : instance.listeners) {
        }

        // On the first transition there may be no previous state, and a switch on a null enum
        // would throw.
        if (instance.state.lastActivityState != null) {
            switch (instance.state.lastActivityState) {
                case SLEEPING:
                    PetTicker.stopTicking();
                    break;
            }
        }
        // newState must not be null. Going from SLEEPING to SLEEPING stops the ticker and then
        // starts it again.
        switch (getActualActivityState()) {
            case SLEEPING:
                PetTicker.startTicking();
                break;
        }
        // The animation is chosen only after the ticker has been adjusted.
        PetAnimator.playForState(getActualActivityState());
    }

    public static void updateState() {
        PetAnimator.playForState(getActualActivityState());
    }

    public static void addActivity(final Place room) {
        instance.actor.attachToRoom(room);
    }

    /**
     * Unlike addActivity, this also resets the activity to IDLE, which stops the ticker if the pet
     * was SLEEPING.
     */
    public static void addActivityThenIdle(final Place room) {
        instance.actor.attachToRoom(room);
        setActivityState(PetActivityState.IDLE);
    }

    public static boolean isOnPetItem() {
        boolean onPetItem = false;
        // The result is true when the parent is a PetItem or any subclass of it.
        if (instance.actor.getParent() != null && PetItem.class.isAssignableFrom(instance.actor.getParent().getClass())) {
            onPetItem = true;
        }
        return onPetItem;
    }

    public static void show() {
        instance.actor.show();
    }

    public static void hide() {
        // Removal is only attempted while the actor is attached to a parent.
        if (instance.actor.getParent() != null) {
            instance.actor.remove();
        }
    }

    public static boolean isHidden() {
        return !instance.actor.hasParent();
    }

    public static boolean isInRoom(final Group group) {
        // Only queries the actor's isInRoom for the group.
        return instance.actor.isInRoom(group);
    }

    public static void recalculateStats(final Date date) {
        // When date is null, the current time is used for both ends of the interval.
        final Date currentDate = new Date();
        long minutes = DateParser.minutesBetween((date == null) ? currentDate : date, currentDate);
        // For 25 elapsed minutes, the ten-minute count is 2 and the one-minute count is 25.
        int timeDiffMinutes10T = (int) (minutes / 10);
        int timeDiffMinutes1T = (int) minutes;

        // Both thresholds can apply in the same call. addEffect ignores an effect that is already
        // present.
        if (minutes >= 86400L) {
            PetEffects.addEffect(PetStaticEffect.SICK);
        }

        if (minutes >= 43200L) {
            PetEffects.addEffect(PetStaticEffect.DIRTY);
        }

        // For 25 minutes, food drops by 2 * foodDecreaseRate and fun by 2 * funDecreaseRate.
        if (timeDiffMinutes10T > 0) {
            decreaseStat(PetStateType.FOOD, timeDiffMinutes10T * RoomDefaults.foodDecreaseRate);
            decreaseStat(PetStateType.FUN, timeDiffMinutes10T * RoomDefaults.funDecreaseRate);

            // A pet whose parent is a BedObject loses no energy over the elapsed time.
            boolean sleeping = instance.actor.hasParent() && instance.actor.getParent() instanceof BedObject;

            if (!sleeping) {
                decreaseStat(PetStateType.ENERGY, timeDiffMinutes10T * RoomDefaults.energyDecreaseRate);
            }
        }

        // The gain runs after the losses. For 25 minutes spent SLEEPING or IN_BED in a bedroom,
        // energy rises by 250, capped at 100 (or 35 while sick).
        if (timeDiffMinutes1T > 0 && instance.actor.getRoom() != null && instance.actor.getRoom() instanceof BedroomPlace) {
            if (getActualActivityState() == PetActivityState.SLEEPING || getActualActivityState() == PetActivityState.IN_BED) {
                increaseStat(PetStateType.ENERGY, timeDiffMinutes1T * 10);
            }
        }
    }

    //publics
    public static PetActivityState getActualActivityState() {
        return instance.state.actualActivityState;
    }

    public static int getStat(PetStateType type) {
        // A type outside FOOD, ENERGY and FUN yields 0.
        int stat = 0;
        switch (type) {
            case FOOD:
                stat = instance.state.food;
                break;
            case ENERGY:
                stat = instance.state.energy;
                break;
            case FUN:
                stat = instance.state.fun;
                break;
        }
        return stat;
    }

    public static int getLevel() {
        return getLevelOf(LevelType.PET);
    }

    public static int getLevelOf(final LevelType levelType) {
        int level = 0;
        switch (levelType) {
            // PET, and any type other than FITNESS or ALCHEMY, reads the pet's own level.
            default:
                level = instance.state.level;
                break;
            case FITNESS:
                level = FitnessManager.getLevel();
                break;
            case ALCHEMY:
                level = AlchemyManager.getLevel();
                break;
        }
        return level;
    }

    public static boolean isReady() {
        // This is the only method that checks for a missing instance or state. All the others
        // require init first.
        return instance != null && instance.state != null;
    }

    public static void resetPosition() {
        instance.actor.resetPosition();
    }

    //listeners
    public static void onShow() {
        // Showing clears the actor's listeners, and hiding restores them.
        instance.actor.clearListeners();
    }

    public static void onHide() {
        instance.actor.restoreListeners();
    }

    //specialized behaviour
    public static void enterActivityScene(PetItem item) {
        // The hint and the placement happen for every PetItem, but here only a BathObject changes the
        // activity state.
        item.dismissHint();
        item.placeBaby(instance.actor);
        //switch activity
        if (item instanceof BathObject) {
            SoundManager.playBathWaterSplash();
            setActivityState(PetActivityState.BATHING);
            // resetItem runs only when the item still has actions queued.
            if (item.getActions().size > 0) {
                item.resetItem();
            }
        }
    }

    //custom position
    public static void setPetPosition(final Vector2 position) {
        instance.actor.setPosition(position.x, position.y);
    }

    public static void moveToDefaultPosition() {
        instance.actor.setPosition(RoomDefaults.defaultPetPosition.x, RoomDefaults.defaultPetPosition.y);
    }
}
