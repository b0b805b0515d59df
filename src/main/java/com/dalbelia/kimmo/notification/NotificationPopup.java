/*
 * Base table for notification popups. It takes its size from a background region, packed so that
 * width and height match it, and adds a content table of that size for subclasses to fill.
 * Transform is turned on so the popup can scale about its origin. When addButtons is set, an exit
 * button and a restart button sit on the bottom edge, and their listeners call back() and
 * restart(), which are empty unless overridden.
 */
package com.dalbelia.kimmo.notification;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.proguard.enums.PopUpType;
import com.dalbelia.kimmo.resources.TextureManager;

public abstract class NotificationPopup extends Table {
    private ImageButton exitButton;
    private ImageButton restartButton;
    private PopUpType popUpType;
    protected Table content;

    /**
     * Two popups are equal when they share both class and popUpType. hashCode uses the same field,
     * with 0 for null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationPopup that = (NotificationPopup) o;

        return popUpType == that.popUpType;

    }

    @Override
    public int hashCode() {
        return popUpType != null ? popUpType.hashCode() : 0;
    }

    public NotificationPopup(PopUpType popUpType, boolean addButtons) {
        this.popUpType = popUpType;

        this.setBackground(new TextureRegionDrawable(TextureManager.findUiRegion("notif_bcg_medium")));
        this.pack();
        this.setTransform(true);

        content = new Table();
        content.setSize(getWidth(), getHeight());
        this.addActor(content);

        if (addButtons) {
            exitButton = new ImageButton(CompatUtils.createButtonStyle("btn_exit"));
            restartButton = new ImageButton(CompatUtils.createButtonStyle("btn_restart"));

            exitButton.addListener(new ExitClickListener(this));

            exitButton.setX(40);
            // A y of minus half the button height centres it on the popup's bottom edge. The
            // restart button mirrors it, 40 px in from the right.
            exitButton.setY(0 - exitButton.getHeight() / 2);


            restartButton.addListener(new RestartClickListener(this));

            restartButton.setX(this.getWidth() - restartButton.getWidth() - 40);
            restartButton.setY(exitButton.getY());

            this.addActor(exitButton);
            this.addActor(restartButton);
        }
    }

    protected void back() {

    }

    protected void restart() {
    }

}
