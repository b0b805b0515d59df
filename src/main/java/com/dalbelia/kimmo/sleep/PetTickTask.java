/*
 * Sleep tick: each run adds 10 energy, and the pet snores while energy stays below 100. Otherwise
 * the pet yawns, the sleep coin reward is granted and announced, a level-up check runs and the pet
 * returns to the IN_BED activity state.
 */
package com.dalbelia.kimmo.sleep;

import com.badlogic.gdx.utils.Timer.Task;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.notification.NotificationQueue;

public final class PetTickTask extends Task {

    @Override
    public final void run() {
        PetController.increaseStat(PetStateType.ENERGY, 10);

        if (PetController.getStat(PetStateType.ENERGY) < 100) {
            SoundManager.playSnoring();
        } else {
            SoundManager.playYawn();
            CoinsManager.addReward(CoinsReward.SLEEP);
            NotificationQueue.addCoins(CoinsReward.SLEEP.getValue());

            PetController.notifyLevelUpIfNeeded();
            PetController.setActivityState(PetActivityState.IN_BED);
        }
    }
}
