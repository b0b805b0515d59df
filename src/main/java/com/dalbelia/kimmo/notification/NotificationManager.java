/*
 * Turns a NotificationType, a score or a reward list into a popup and passes it to display. The
 * static field current holds the popup on screen, so at most one shows at a time, and every
 * further request is dropped until current is cleared. A shown popup slides down from above the
 * top edge in 0.4 s, stays 6 s, fades over 0.5 s, and DismissRunnable then removes it. A click
 * removes it earlier through DismissClickListener.
 */
package com.dalbelia.kimmo.notification;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.enums.NotificationType;
import com.dalbelia.kimmo.proguard.enums.RewardType;
import com.dalbelia.kimmo.notification.reward.RewardAmount;

import common.base.Manager;

public class NotificationManager implements Manager {
    /**
     * Popup now on screen, or null; the dismiss classes in this package reset it.
     */
    static NotificationPopup current;

    public static void init() {
        current = null;

    }

    /**
     * LEVEL_UP builds its own two rewards: the pet's current level and the fixed coin amount for a
     * pet level-up. PET_IS_SICK and TO_LOW_ENERGY share the type-based LevelUpPopUp, and FAIL gets
     * an EndGamePopUp. Any other type shows nothing.
     */
    public static void show(NotificationType type) {
        NotificationPopup popUp = null;
        switch (type) {
            case LEVEL_UP:
                Array<RewardAmount> rewards = new Array<>();
                int coinsAmount = CoinsReward.PET_LEVEL_UP.getValue();
                rewards.add(new RewardAmount(PetController.getLevel(), RewardType.PET_LEVEL));
                rewards.add(new RewardAmount(coinsAmount, RewardType.COINS));

                popUp = new LevelUpPopUp(rewards);
                break;
            case PET_IS_SICK:
            case TO_LOW_ENERGY:
                popUp = new LevelUpPopUp(type);
                break;
            case FAIL:
                popUp = new EndGamePopUp();
                break;
        }

        if (popUp != null) {
            display(popUp);
        }
    }

    public static void showRecord(int score) {
        display(new EndGamePopUp(score));
    }


    /**
     * Only LEVEL_UP uses the given rewards; any other type does nothing.
     */
    public static void showWithRewards(NotificationType type, Array<RewardAmount> rewards) {
        NotificationPopup popup = null;
        switch (type) {
            case LEVEL_UP:
                popup = new LevelUpPopUp(rewards);
                break;
        }

        if (popup != null) {
            display(popup);
        }

    }

    // only one popup is shown at a time; further ones are dropped
    private static void display(NotificationPopup newPopup) {
        if (current != null) {
            return;
        }

        current = newPopup;

        newPopup.setTouchable(Touchable.enabled);
        // A centred origin makes any scaling of this transform-enabled table happen around its
        // middle.
        newPopup.setOrigin(newPopup.getWidth() / 2, newPopup.getHeight() / 2);
        // The start y puts the bottom edge at the top of the screen, so the popup comes in from
        // above. The moveTo target centres it on (400, 240); for example, a 300 by 200 popup ends
        // at (250, 140).
        newPopup.setPosition(KimmoGame.totalWidth / 2 - newPopup.getWidth() / 2, KimmoGame.totalHeight);
        newPopup.addListener(new DismissClickListener(newPopup));
        newPopup.addAction(sequence(
                moveTo(
                        400 - newPopup.getWidth() / 2,
                        240 - newPopup.getHeight() / 2,
                        0.4f, Interpolation.swingOut
                ),
                delay(6f),
                fadeOut(0.5f, Interpolation.pow3Out),
                Actions.run(new DismissRunnable(newPopup))
                )
        );

        GuiManager.addToMainGui(newPopup);
    }

}
