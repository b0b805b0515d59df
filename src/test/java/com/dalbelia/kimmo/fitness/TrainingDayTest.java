/*
 * Checks how FitnessManager.init handles state.trainingDayState across days. On the same day it
 * keeps the same object, so a training marked completed stays completed. Once dayDate is a day
 * old, init replaces the object with a fresh one dated today, and the completed count drops back
 * to zero. At level 98 the draw gives two level-up trainings, then a gold one with 8 repetitions.
 */
package com.dalbelia.kimmo.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalbelia.kimmo.proguard.enums.TrainingRewardType;
import com.dalbelia.kimmo.proguard.state.professions.FitnessState;
import com.dalbelia.kimmo.proguard.state.professions.TrainingDayState;
import com.dalbelia.kimmo.resources.DateParser;

import java.util.Date;

import org.junit.Test;

public class TrainingDayTest
{
	@Test
	public void theDaysTrainingsAreKeptThatDayAndDrawnAnewTheNext()
	{
		FitnessState state = new FitnessState();
		state.level = 98;
		// The first init stamps the day state with today's date, formatted the same way DateParser
		// does it here.
		FitnessManager.init(state);
		TrainingDayState today = state.trainingDayState;
		assertEquals(DateParser.formatDate(new Date()), today.dayDate);
		// a level-up reward only while it keeps the level at most 100
		assertEquals(TrainingRewardType.LEVEL_UP, FitnessManager.getTrainings()[0].getRewardType());
		assertEquals(TrainingRewardType.LEVEL_UP, FitnessManager.getTrainings()[1].getRewardType());
		// Two level-ups take 98 to 100, so by the rule above the third training cannot be a
		// level-up, and it comes out as gold.
		assertEquals(TrainingRewardType.GOLD, FitnessManager.getTrainings()[2].getRewardType());
		assertEquals(8, FitnessManager.getTrainings()[2].getRepetitions());
		FitnessManager.getTrainings()[2].setCompleted(true);

		// A second init with today's date must keep the same object, otherwise the completed flag
		// set just above would be lost.
		FitnessManager.init(state);
		assertSame(today, state.trainingDayState);
		assertTrue(FitnessManager.getTrainings()[2].isCompleted());
		assertEquals(1, FitnessManager.getCompletedCount());

		// Moving dayDate back 24 hours is the only change, and it is what makes the next init draw
		// a new day.
		today.dayDate = DateParser.formatDate(new Date(System.currentTimeMillis() - 24 * 3600000L));
		FitnessManager.init(state);
		assertNotSame(today, state.trainingDayState);
		assertEquals(DateParser.formatDate(new Date()), state.trainingDayState.dayDate);
		assertEquals(0, FitnessManager.getCompletedCount());
	}
}
