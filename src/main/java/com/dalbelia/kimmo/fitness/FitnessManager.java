/*
 * Tracks fitness progression through static methods over one FitnessState, plus a TrainingDay
 * built over the state's day record holding that day's three trainings. init first runs the
 * constructor, which replaces a day record that is missing or not dated today, and only then wraps
 * the record, so the TrainingDay starts from today's or a fresh record. Level, per-type records
 * and totals live in the state, while training queries are delegated to the TrainingDay.
 */
package com.dalbelia.kimmo.fitness;

import com.badlogic.gdx.math.MathUtils;
import com.dalbelia.kimmo.manager.TweenFactory;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;
import com.dalbelia.kimmo.proguard.state.professions.FitnessState;
import com.dalbelia.kimmo.proguard.state.professions.TrainingDayState;
import com.dalbelia.kimmo.resources.DateParser;

import java.util.Date;

public final class FitnessManager {

    /**
     * One reward per band of ten levels: level 35 gives floor(3.5) = 3, reward 7; level 100
     * reaches index 10, the last entry.
     */
    private static final int[] levelRewards = { 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 1};

    private static FitnessManager instance;

    private FitnessState fitnessState;
    private TrainingDay trainingDay;

    public static void init(FitnessState fitnessState) {
        instance = new FitnessManager(fitnessState);
        instance.trainingDay = new TrainingDay(instance.fitnessState.trainingDayState);
    }

    private FitnessManager(FitnessState fitnessState) {
        this.fitnessState = fitnessState;

        if (fitnessState.trainingDayState == null ||
                !fitnessState.trainingDayState.dayDate.equals(DateParser.formatDate(new Date()))) {
            fitnessState.trainingDayState = new TrainingDayState();
        }
    }

    public static int getLevel() {
        return instance.fitnessState.level;
    }

    /**
     * Capped at 100; further calls change and log nothing.
     */
    public static void increaseLevel() {
        if (instance.fitnessState.level < 100) {
            instance.fitnessState.level++;

            TweenFactory.logEvent("Fitness", "level up", null, (long) (instance.fitnessState.level));
        }
    }

    /**
     * Types other than the two handled yield -1.
     */
    public static int getRecord(TrainingType trainingType) {
        switch (trainingType) {
            case BARBELLS:      return instance.fitnessState.barbellsRecord;
            case PUNCHINGBAG:   return instance.fitnessState.punchingBagRecord;
        }

        return -1;
    }

    public static void incrementTotal(TrainingType trainingType) {
        switch (trainingType) {
            case BARBELLS:      instance.fitnessState.barbellsTotal++; break;
            case PUNCHINGBAG:   instance.fitnessState.punchingBagTotal++; break;
        }
    }

    public static int getTotal(TrainingType trainingType) {
        switch (trainingType) {
            case BARBELLS:      return instance.fitnessState.barbellsTotal;
            case PUNCHINGBAG:   return instance.fitnessState.punchingBagTotal;
        }

        return -1;
    }

    /**
     * An equal value also overwrites; a type outside the switch is left alone even though its -1
     * record passes the check for any value of 0 or more.
     */
    public static void updateRecord(TrainingType trainingType, int newRecord) {
        if (getRecord(trainingType) <= newRecord) {
            switch (trainingType) {
                case BARBELLS:      instance.fitnessState.barbellsRecord = newRecord; break;
                case PUNCHINGBAG:   instance.fitnessState.punchingBagRecord = newRecord; break;
            }
        }
    }

    public static TrainingProgress[] getTrainings() {
        return instance.trainingDay.getTrainings();
    }

    public static int getCompletedCount() {
        return instance.trainingDay.countCompleted();
    }

    public static TrainingProgress getPendingTraining(TrainingType trainingType) {
        return instance.trainingDay.findPending(trainingType);
    }

    /**
     * Zero counts as depleted as well as negative values.
     */
    public static boolean isEnergyDepleted() {
        return PetController.getStat(PetStateType.ENERGY) <= 0;
    }

    public static int getLevelReward() {
        return levelRewards[MathUtils.floor(instance.fitnessState.level / 10.0f)];
    }
}
