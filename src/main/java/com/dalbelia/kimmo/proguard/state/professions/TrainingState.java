/*
 * Holds one training's type, repetition count, reward type and whether it has been done.
 */
package com.dalbelia.kimmo.proguard.state.professions;

import com.dalbelia.kimmo.proguard.enums.TrainingRewardType;
import com.dalbelia.kimmo.proguard.enums.TrainingType;

public class TrainingState {
  public boolean completed;
  public int repetitions;
  public TrainingType trainingType;
  public TrainingRewardType trainingRewardType;

  /** Empty constructor; Java omits the default one once another constructor is declared. */
  public TrainingState() {}

  public TrainingState(TrainingType trainingType,
                       int repetitions,
                       TrainingRewardType trainingRewardType) {
    // A training built by this constructor always starts uncompleted; repetitions, type and reward
    // are stored as given, with no range or null checks.
    this.completed = false;
    this.repetitions = repetitions;
    this.trainingType = trainingType;
    this.trainingRewardType = trainingRewardType;
  }
}
