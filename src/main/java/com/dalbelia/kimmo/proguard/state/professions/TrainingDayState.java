/*
 * Pairs a day's date text with that day's training states.
 */
package com.dalbelia.kimmo.proguard.state.professions;

public class TrainingDayState {
  public String dayDate;
  public TrainingState[] trainingsStates;

  public TrainingDayState() {

  }
}
