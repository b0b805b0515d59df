/*
 * Builds a LEVEL_UP popup in one of two forms. The reward constructor shows a stars image
 * straddling the top edge. Below it, it stacks a congratulations title, a message and one
 * StatsTable per reward. The notification constructor shows the pet avatar in a tired, sick or
 * happy state between two paw icons. It adds hint text for low energy or sickness, plus a cure
 * potion icon for sickness. All actors are placed from the popup's own getWidth and getHeight.
 */
package com.dalbelia.kimmo.notification;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.NotificationType;
import com.dalbelia.kimmo.proguard.enums.PopUpType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.fitness.FitnessManager;
import com.dalbelia.kimmo.ui.AvatarWidget;
import com.dalbelia.kimmo.ui.StatsTable;
import com.dalbelia.kimmo.notification.reward.RewardAmount;

public class LevelUpPopUp extends NotificationPopup {

    /**
     * Shows the rewards gained on a level up.
     */
    public LevelUpPopUp(Array<RewardAmount> rewards) {
        super(PopUpType.LEVEL_UP, false);

        AtlasRegion starsImage = TextureManager.findUiRegion("congrats_stars");
        Image stars = new Image(starsImage);
        Table centerTable = new Table();

        centerTable.add(new Label(I18nManager.translate("congratulations"), CompatUtils.createMediumLabelStyle(Color.WHITE))).center().padBottom(10);
        centerTable.row();
        centerTable.add(new Label(I18nManager.translate("level_up_msg"), CompatUtils.createMediumLabelStyle(Color.WHITE))).center().padBottom(10);
        centerTable.row();

        Table rewardsTable = new Table();

        int i = 0;
        // An empty array leaves rewardsTable empty, so only the two labels show.
        for (RewardAmount rewardAmount : rewards) {
            String rewardImageName = rewardAmount.rewardType.getRewardImageName();

            // Amount as text; the switch below always replaces it.
            String value = "" + rewardAmount.value;

            // Level rewards show the current level from their manager instead of the amount. Any
            // other type shows the amount with a plus, e.g. 50 becomes "+50".
            switch (rewardAmount.rewardType) {
                case FITNESS_LEVEL:
                    value = "" + FitnessManager.getLevel();
                    break;
                case ALCHEMY_LEVEL:
                    value = "" + AlchemyManager.getLevel();
                    break;
                case PET_LEVEL:
                    value = "" + PetController.getLevel();
                    break;
                default:
                    value = "+" + value;
                    break;
            }

            Cell<StatsTable> cell = rewardsTable.add(new StatsTable(rewardImageName, value)).center();

            // Padding goes on every cell but the last, so gaps only sit between cells: three
            // rewards get two 20 px gaps.
            if (i < rewards.size - 1) {
                cell.padRight(20);
            }

            i++;
        }

        // Packing the nested table first gives it a size before centerTable lays it out.
        rewardsTable.pack();

        centerTable.add(rewardsTable).center();
        centerTable.pack();

        // Stars straddle the top edge, with half their height above it; the text block is centered
        // both ways in the popup.
        stars.setPosition(getWidth() / 2 - stars.getWidth() / 2, getHeight() - stars.getHeight() / 2);
        centerTable.setPosition(getWidth() / 2 - centerTable.getWidth() / 2, getHeight() / 2 - centerTable.getHeight() / 2);

        addActor(stars);
        addActor(centerTable);
    }

    /**
     * Shows the pet's state for a notification such as being sick or tired.
     */
    public LevelUpPopUp(NotificationType type) {
        super(PopUpType.LEVEL_UP, false);

        String imageName;

        // Any type other than these two gets the happy avatar.
        switch (type) {
            case TO_LOW_ENERGY:
                imageName = "tired";
                break;
            case PET_IS_SICK:
                imageName = "sick";
                break;
            default:
                imageName = "happy";
        }

        AvatarWidget petImage = new AvatarWidget(imageName);
        Table infoTable = null;

        // Only TO_LOW_ENERGY and PET_IS_SICK build an info table; for every other type, infoTable
        // stays null and only the avatar and paws are added.
        switch (type) {
            case TO_LOW_ENERGY:
                infoTable = new Table();
                infoTable.add(new Label(I18nManager.translate("pet_is_tired"), CompatUtils.createLargeLabelStyle(Color.WHITE))).center();
                infoTable.row();
                infoTable.add(
                        new Label(I18nManager.translate("pet_is_tired_hint1"), CompatUtils.createMediumLabelStyle(Color.WHITE))
                ).center();
                infoTable.row();
                infoTable.add(
                        new Label(I18nManager.translate("pet_is_tired_hint2"), CompatUtils.createMediumLabelStyle(Color.WHITE))
                ).center();
                infoTable.row();
                infoTable.add(
                        new Label(I18nManager.translate("pet_is_tired_hint3"), CompatUtils.createMediumLabelStyle(Color.WHITE))
                ).center();
                infoTable.pack();
                // The four rows are centered horizontally and shifted 10 below the popup's middle.
                infoTable.setPosition(getWidth() / 2 - infoTable.getWidth() / 2, getHeight() / 2 - infoTable.getHeight() / 2 - 10);
                break;
            case PET_IS_SICK:
                infoTable = new Table();
                infoTable.add(new Label(I18nManager.translate("pet_is_sick"), CompatUtils.createLargeLabelStyle(Color.WHITE))).center();
                infoTable.row();
                infoTable.add(new Label(I18nManager.translate("pet_is_sick_hint"), CompatUtils.createMediumLabelStyle(Color.WHITE))).center();
                infoTable.row();
                infoTable.pack();
                // The table's bottom edge sits 130 below the popup top.
                infoTable.setPosition(getWidth() / 2 - infoTable.getWidth() / 2, getHeight() - 130);

                AtlasRegion cureIconRegion = TextureManager.findUiRegion("potion_cure");
                Image cureIcon = new Image(cureIconRegion);
                cureIcon.setScale(0.65f);
                // setScale leaves getWidth unscaled, so the drawn width 0.65 × width is used to
                // center it; the icon sits 35 above the popup bottom.
                cureIcon.setPosition(getWidth() / 2 - (cureIcon.getWidth() * 0.65f) / 2, 35f);
                // Added before the avatar and paws, so it is drawn beneath them.
                addActor(cureIcon);
                break;
        }

        // Avatar straddles the top edge, with the paws 10 px to each side at the same height.
        petImage.setPosition(getWidth() / 2 - petImage.getWidth() / 2, getHeight() - petImage.getHeight() / 2);

        AtlasRegion leftIconRegion = TextureManager.findUiRegion("ui_icon_paw");
        Image leftIcon = new Image(leftIconRegion);
        AtlasRegion rightIconRegion = TextureManager.findUiRegion("ui_icon_paw");
        Image rightIcon = new Image(rightIconRegion);

        leftIcon.setPosition(petImage.getX() - leftIcon.getWidth() - 10, getHeight() - leftIcon.getHeight() / 2);
        rightIcon.setPosition(petImage.getX() + petImage.getWidth() + 10, getHeight() - rightIcon.getHeight() / 2);

        addActor(petImage);
        addActor(leftIcon);
        addActor(rightIcon);
        // Added last when present, so the text draws above the other actors.
        if (infoTable != null) addActor(infoTable);
    }
}
