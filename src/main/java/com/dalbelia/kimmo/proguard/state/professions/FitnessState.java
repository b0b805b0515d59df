package com.dalbelia.kimmo.proguard.state.professions;

public class FitnessState {
  public int level = 0;

  // Training Day Variables
  public TrainingDayState trainingDayState;

  // Barbells variables
  public int barbellsRecord = 0;
  public int barbellsTotal = 0;

  // Punching Bag variables
  public int punchingBagRecord = 0;
  public int punchingBagTotal = 0;

  /**
   * trainingDayState starts null until assigned.
   */
  public FitnessState() {

  }
}
