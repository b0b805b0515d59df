/*
 * Holds the day's three trainings as TrainingProgress wrappers over the TrainingState objects in a
 * TrainingDayState, so completion set through a wrapper lands in that state. When the state is
 * dated today its stored trainings are reused; otherwise it is stamped with today's date and
 * filled with three new random trainings. Callers then count completed trainings or look up the
 * next incomplete one of a type.
 */
package com.dalbelia.kimmo.fitness;

import com.badlogic.gdx.math.MathUtils;
import com.dalbelia.kimmo.proguard.enums.TrainingRewardType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;
import com.dalbelia.kimmo.proguard.state.professions.TrainingDayState;
import com.dalbelia.kimmo.proguard.state.professions.TrainingState;
import com.dalbelia.kimmo.resources.DateParser;

import java.util.Date;

public final class TrainingDay {

    private TrainingDayState trainingDayState;
    private TrainingProgress[] trainings;

    public TrainingDay(TrainingDayState trainingDayState) {
        this.trainingDayState = trainingDayState;

        // Reuse expects today's record to already hold at least three training states.
        if (this.trainingDayState.dayDate != null && this.trainingDayState.dayDate.equals(DateParser.formatDate(new Date()))) {
            trainings = new TrainingProgress[3];
            trainings[0] = new TrainingProgress(this.trainingDayState.trainingsStates[0]);
            trainings[1] = new TrainingProgress(this.trainingDayState.trainingsStates[1]);
            trainings[2] = new TrainingProgress(this.trainingDayState.trainingsStates[2]);
        } else {
            this.trainingDayState.dayDate = DateParser.formatDate(new Date());

            TrainingState training0 = createTrainingState(1);
            TrainingState training1 = createTrainingState(2);
            TrainingState training2 = createTrainingState(3);

            this.trainingDayState.trainingsStates = new TrainingState[] { training0, training1, training2 };

            this.trainings = new TrainingProgress[3];
            this.trainings[0] = new TrainingProgress(this.trainingDayState.trainingsStates[0]);
            this.trainings[1] = new TrainingProgress(this.trainingDayState.trainingsStates[1]);
            this.trainings[2] = new TrainingProgress(this.trainingDayState.trainingsStates[2]);
        }
    }

    /**
     * levelTweak is the training's position, 1 to 3, added to the current level so a training
     * promises a level-up only while that many level-ups still fit under 100: at level 98 the
     * first two get LEVEL_UP and the third GOLD.
     */
    private TrainingState createTrainingState(int levelTweak) {
        TrainingType trainingType;
        TrainingRewardType rewardType;

        // random(1, 100) is inclusive, so 1 to 49 (49%) gives BARBELLS and 50 to 100 (51%)
        // PUNCHINGBAG.
        int num = MathUtils.random(1, 100);
        if (num < 50) {
            trainingType = TrainingType.BARBELLS;
        } else {
            trainingType = TrainingType.PUNCHINGBAG;
        }

        if (FitnessManager.getLevel() + levelTweak <= 100)
            rewardType = TrainingRewardType.LEVEL_UP;
        else
            rewardType = TrainingRewardType.GOLD;

        // Every generated training asks for 8 repetitions.
        return new TrainingState(trainingType, 8, rewardType);
    }

    public final int countCompleted() {
        int completed = 0;

        for (TrainingProgress trainingProgress : trainings) {
            if (trainingProgress.isCompleted())
                completed++;
        }

        return completed;
    }

    public final TrainingProgress[] getTrainings() {
        return trainings;
    }

    /**
     * Returns the first incomplete training of the type in array order, or null when every one of
     * that type is done or none exists.
     */
    public final TrainingProgress findPending(TrainingType trainingType) {
        TrainingProgress resultTrainingProgress = null;

        for (TrainingProgress training : trainings) {
            if (!training.isCompleted() && training.getTrainingType() == trainingType) {
                resultTrainingProgress = training;
                break;
            }
        }

        return resultTrainingProgress;
    }
}
