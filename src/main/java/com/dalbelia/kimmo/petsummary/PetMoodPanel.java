package com.dalbelia.kimmo.petsummary;

import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.ui.LevelAvatarWidget;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class PetMoodPanel extends LayoutTable {

	//components
	private LevelAvatarWidget moodFace;

	public PetMoodPanel() {
		//create face
		moodFace = new LevelAvatarWidget(moodName());

		//resize and add

		setSize(moodFace.getWidth(), moodFace.getHeight());
		addActor(moodFace);
	}

	public final void setLevel(int level) {
		moodFace.setLevel(level);
	}

	//refresh current mood to match that of the pet
	public final void refreshMood() {
		moodFace.setAvatar(moodName());
	}

	//mood adapts to the lowest stat
	private String moodName() {
		String mood;

		int lowestValue = 101; //above any possible stat value

		for (PetStateType stat : PetStateType.values()) {
			if (PetController.getStat(stat) < lowestValue) {
				lowestValue = PetController.getStat(stat);
			}
		}
		// Below 35 is sad, 35 to 64 is neutral, and 65 or more is happy. These are the same bands
		// as the ring colours.
		if (lowestValue < 35) {
			mood = "sad";
		} else if (lowestValue >= 35 && lowestValue < 65) {
			mood = "neutral";
		} else {
			mood = "happy";
		}

		// With no stat types, lowestValue stays 101 and the mood is happy.
		return mood;
	}
}
