/*
 * Builds the pause popup: a medium background, the happy pet avatar straddling the top edge
 * between two paws, and a pause title near the middle. Actors are added straight to the popup
 * rather than to content. back and restart forward to the PausePopUpListener given at
 * construction.
 */
package com.dalbelia.kimmo.notification;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.proguard.enums.PopUpType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.AvatarWidget;

public final class PausePopUp extends NotificationPopup {

    private Label pauseLabel;
    private PausePopUpListener listener;

    private AvatarWidget petImage;

    public PausePopUp(PausePopUpListener listener) {
        super(PopUpType.PAUSE, true);
        petImage = new AvatarWidget("happy");

        this.listener = listener;
        setBackground(new TextureRegionDrawable(TextureManager.findUiRegion("notif_bcg_medium")));

        // Packing after setBackground sizes the popup. It must come before the positions below,
        // which read getWidth and getHeight.
        pack();

        Image leftIcon = new Image(TextureManager.findUiRegion("ui_icon_paw"));
        Image rightIcon = new Image(TextureManager.findUiRegion("ui_icon_paw"));

        // Half the avatar sits above the top edge; the paws sit 10 px to each side at the same
        // height.
        petImage.setPosition(getWidth() / 2 - petImage.getWidth() / 2, getHeight() - petImage.getHeight() / 2);
        leftIcon.setPosition(petImage.getX() - leftIcon.getWidth() - 10f, getHeight() - leftIcon.getHeight() / 2);
        rightIcon.setPosition(petImage.getX() + petImage.getWidth() + 10f, getHeight() - rightIcon.getHeight() / 2);

        pauseLabel = new Label(I18nManager.translate("pause"), CompatUtils.createLargeLabelStyle(Color.WHITE));
        pauseLabel.setX(getWidth() / 2 - pauseLabel.getWidth() / 2);
        // Bottom is a quarter of the label's height below the middle, so its center sits a quarter
        // above it: with popup height 200 and label 40, y = 100 - 10 = 90.
        pauseLabel.setY(getHeight() / 2 - pauseLabel.getHeight() / 4f);

        addActor(petImage);
        addActor(leftIcon);
        addActor(rightIcon);
        addActor(pauseLabel);
    }

    @Override
    protected final void back() {
        listener.onBack();
    }

    @Override
    protected final void restart() {
        listener.onRestart();
    }
}
