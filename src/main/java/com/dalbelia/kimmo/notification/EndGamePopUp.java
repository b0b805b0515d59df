/*
 * Builds the end-of-game popup inside the inherited content group. It shows either a result view
 * with title, message and score, or a lost view. Each view is topped by an avatar between two
 * matching icons that straddle the popup's top edge. Constructors that take an EndGameListener
 * pass true to the superclass and store it; the others pass false and leave it unset. back and
 * restart forward straight to that listener. The int-only and score-and-listener constructors
 * always show the RECORD view.
 */
package com.dalbelia.kimmo.notification;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.Completed;
import com.dalbelia.kimmo.proguard.enums.GameEndType;
import com.dalbelia.kimmo.proguard.enums.PopUpType;
import com.dalbelia.kimmo.resources.TextureManager;

public final class EndGamePopUp extends NotificationPopup {

    private EndGameListener listener;
    private Image avatarImage;
    private Image leftIcon;
    private Image rightIcon;

    public EndGamePopUp(GameEndType gameEndType, EndGameListener listener, int score) {
        super(PopUpType.END, true);
        this.listener = listener;
        showResult(gameEndType, score);
    }

    public EndGamePopUp(int score) {
        super(PopUpType.END, false);
        showResult(GameEndType.RECORD, score);
    }

    public EndGamePopUp() {
        super(PopUpType.END, false);
        showLost();
    }

    public EndGamePopUp(int score, EndGameListener listener) {
        super(PopUpType.END, true);
        this.listener = listener;
        showResult(GameEndType.RECORD, score);
    }

    public EndGamePopUp(EndGameListener listener) {
        super(PopUpType.END, true);
        this.listener = listener;
        showLost();
    }

    @Override
    protected final void back() {
        listener.onBack();
    }

    @Override
    protected final void restart() {
        listener.onRestart();
    }

    private void showResult(GameEndType gameEndType, long score) {
        // Emptying content first means only this view's actors remain in it.
        content.clear();

        SoundManager.playWin();

        Label titleLabel = null;
        Label subtitleLabel;

        // RECORD gets a large title plus the record message. Any other type leaves titleLabel null
        // and shows only the time-out message.
        if (gameEndType == GameEndType.RECORD) {
            titleLabel = new Label(I18nManager.translate("game_record"), CompatUtils.createLargeLabelStyle(Color.WHITE));
            subtitleLabel = new Label(I18nManager.translate("game_record_msg"), CompatUtils.createMediumLabelStyle(Color.WHITE));
        } else {
            subtitleLabel = new Label(I18nManager.translate("game_time_out_msg"), CompatUtils.createMediumLabelStyle(Color.WHITE));
        }

        Image scoresIcon = new Image(TextureManager.findUiRegion("ui_icon_scores"));
        Label scoresLabel = new Label(score + "", CompatUtils.createMediumLabelStyle(Color.WHITE));
        // Packing sizes the label to its text before the score table packs around it.
        scoresLabel.pack();

        if (titleLabel != null) {
            // Title top sits 50 below the popup top. With height 300 and a 40-high title, y = 300
            // - 40 - 50 = 210.
            titleLabel.setPosition(getWidth()/2-titleLabel.getWidth()/2, getHeight() - titleLabel.getHeight() - 50);
        }

        if (titleLabel != null) {
            // Subtitle goes about 3.3 below the title; with no title it sits 80 below the top
            // instead.
            subtitleLabel.setPosition(getWidth() / 2 - subtitleLabel.getWidth()/2, titleLabel.getY() - subtitleLabel.getHeight() - 10f/3f);
        } else {
            subtitleLabel.setPosition(getWidth() / 2 - subtitleLabel.getWidth()/2, getHeight() - subtitleLabel.getHeight() - 80);
        }

        Table scoresTable = new Table();
        scoresTable.add(scoresIcon).padRight(10);
        scoresTable.add(scoresLabel);
        scoresTable.pack();
        // Score row sits under the subtitle by the icon's height plus 10.
        scoresTable.setPosition(getWidth() / 2 - scoresTable.getWidth() / 2, subtitleLabel.getY() - scoresIcon.getHeight() - 10);

        // TIME_OUT skips the title, whose label stays null for that type.
        if (gameEndType != GameEndType.TIME_OUT) {
            content.addActor(titleLabel);
        }
        content.addActor(subtitleLabel);
        content.addActor(scoresTable);

        // Both record and time-out results use the RECORD avatar and icons.
        showCompletion(Completed.RECORD);
    }

    private void showLost() {
        content.clear();

        SoundManager.playFail();

        Label titleLabel = new Label(I18nManager.translate("game_lost"), CompatUtils.createLargeLabelStyle(Color.WHITE));
        Label subtitleLabel = new Label(I18nManager.translate("game_lost_msg"), CompatUtils.createMediumLabelStyle(Color.WHITE));

        // Lost title is 70 below the top, and the subtitle about 6.7 below the title.
        titleLabel.setPosition(getWidth()/2-titleLabel.getWidth()/2, getHeight() - titleLabel.getHeight() - 70);
        subtitleLabel.setPosition(getWidth()/2-subtitleLabel.getWidth()/2, titleLabel.getY() - subtitleLabel.getHeight() - 20f / 3f);

        content.addActor(titleLabel);
        content.addActor(subtitleLabel);

        showCompletion(Completed.FAIL);
    }

    private void showCompletion(Completed completed) {
        // Region names come from the lowercase enum name, e.g. popup_avatar_fail and
        // popup_icon_fail for FAIL; both side icons use one region.
        avatarImage = new Image(TextureManager.findUiRegion("popup_avatar_" + completed.name().toLowerCase()));
        leftIcon = new Image(TextureManager.findUiRegion("popup_icon_" + completed.name().toLowerCase()));
        rightIcon = new Image(TextureManager.findUiRegion("popup_icon_" + completed.name().toLowerCase()));

        // y = height - avatarHeight / 2 puts half the avatar above the top edge. The icons get the
        // same treatment and sit 10 px to either side of it.
        avatarImage.setPosition(getWidth()/2-avatarImage.getWidth()/2, getHeight() - avatarImage.getHeight() / 2);
        leftIcon.setPosition(avatarImage.getX() - leftIcon.getWidth() - 10, getHeight() - leftIcon.getHeight() / 2);
        rightIcon.setPosition(avatarImage.getX() + avatarImage.getWidth() + 10, getHeight() - rightIcon.getHeight() / 2);

        content.addActor(avatarImage);
        content.addActor(leftIcon);
        content.addActor(rightIcon);
    }
}
