/*
 * Exposes one TrainingState through accessors that read and write that same object, so marking a
 * training completed here changes the state held by its TrainingDayState.
 */
package com.dalbelia.kimmo.fitness;

import com.dalbelia.kimmo.proguard.enums.TrainingRewardType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;
import com.dalbelia.kimmo.proguard.state.professions.TrainingState;

public final class TrainingProgress {

    private TrainingState state;

    public TrainingProgress(TrainingState progress) {
        this.state = progress;
    }

    public final int getRepetitions() {
        return state.repetitions;
    }

    public final boolean isCompleted() {
        return state.completed;
    }

    public final void setCompleted(boolean completed) {
        state.completed = completed;
    }

    public final TrainingType getTrainingType() {
        return state.trainingType;
    }

    public final TrainingRewardType getRewardType() {
        return state.trainingRewardType;
    }
}
