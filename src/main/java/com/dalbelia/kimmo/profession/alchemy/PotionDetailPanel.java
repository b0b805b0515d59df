/*
 * Stacks a potion's name, wrapped description, recipe row and then either a hint or a level
 * requirement, working down from the top-left with a 20 px margin. The constructor builds the
 * first layout, and showPotion rebuilds it for each selection. It re-measures the description each
 * time because every later row is placed relative to the one above. The lock test matches the one
 * PotionTile uses for its lock icon.
 */
package com.dalbelia.kimmo.profession.alchemy;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.proguard.enums.RequirementType;
import com.dalbelia.kimmo.ui.StatsTable;
import com.dalbelia.kimmo.widget.LayoutTable;

/***
 * Shows all the details (name, recipe, description etc.) of selected potion (by player)
 */
public final class PotionDetailPanel extends LayoutTable {
    private Label nameLabel;
    private Label descriptionLabel;
    private Label hintLabel;
    /**
     * Null until a potion the player's level is too low for gets shown.
     */
    private StatsTable requirementsTable;
    private RecipeView recipeView;
    /**
     * Text width for wrapped labels: the panel width less 20 px on each side.
     */
    private float wrapWidth;

    protected PotionDetailPanel(PotionType potion, float width, float height) {
        setSize(width, height);

        nameLabel = new Label(I18nManager.translate(potion.getPotionName()).toUpperCase(), CompatUtils.createLargeLabelStyle(Color.WHITE));
        nameLabel.setPosition(20, getHeight() - nameLabel.getHeight() - 20);

        descriptionLabel = new Label(I18nManager.translate(potion.getPotionName() + "_desc"), CompatUtils.createMediumLabelStyle(Color.WHITE));
        wrapWidth = getWidth() - 40;
        descriptionLabel.setWrap(true);
        descriptionLabel.setWidth(wrapWidth);
        // pack gives the label the height of its wrapped text but can change its width, so the
        // width is set again afterwards.
        descriptionLabel.pack();
        descriptionLabel.setWidth(wrapWidth);
        descriptionLabel.setPosition(nameLabel.getX(), nameLabel.getY() - descriptionLabel.getHeight());

        recipeView = new RecipeView(this, potion);
        recipeView.setPosition(nameLabel.getX(), descriptionLabel.getY() - recipeView.getHeight() - 40);

        // The first layout shows the unknown-recipe hint just under the description.
        hintLabel = new Label(I18nManager.translate("potion_unknown_recipe"), CompatUtils.createSmallLabelStyle(Color.WHITE));
        hintLabel.setWrap(true);
        hintLabel.setWidth(wrapWidth);
        hintLabel.pack();
        hintLabel.setWidth(wrapWidth);
        hintLabel.setPosition(descriptionLabel.getX(), descriptionLabel.getY() - hintLabel.getHeight() - 20);
        addActor(hintLabel);

        addActor(nameLabel);
        addActor(descriptionLabel);
        addActor(recipeView);
    }

    public final void showPotion(PotionType potion) {
        nameLabel.setText(I18nManager.translate(potion.getPotionName()));

        recipeView.showRecipe(potion);

        descriptionLabel.setText(I18nManager.translate(potion.getPotionName() + "_desc"));
        descriptionLabel.setWrap(true);
        descriptionLabel.setWidth(wrapWidth);
        descriptionLabel.pack();
        descriptionLabel.setWidth(wrapWidth);
        descriptionLabel.setPosition(nameLabel.getX(), nameLabel.getY() - descriptionLabel.getHeight());
        // The recipe row follows the description, which can wrap to another number of lines.
        recipeView.setPosition(nameLabel.getX(), descriptionLabel.getY() - recipeView.getHeight() - 40);

        // Both the hint and any requirements table come off first, so after the branch below
        // exactly one of them is on the panel.
        hintLabel.remove();
        if (requirementsTable != null) {
            requirementsTable.remove();
        }


        //check if potion recipe is unknown
        if (potion == PotionType.UNKNOWN) {
            // An unknown potion has an empty recipe row, so the hint goes 20 px under the
            // description instead of under the recipe.
            hintLabel.setText(I18nManager.translate("potion_unknown_recipe"));
            hintLabel.setWrap(true);
            hintLabel.setWidth(wrapWidth);
            hintLabel.pack();
            hintLabel.setWidth(wrapWidth);
            hintLabel.setPosition(descriptionLabel.getX(), descriptionLabel.getY() - hintLabel.getHeight() - 20);
            addActor(hintLabel);

        } else {
            //check if player can make this potion
            if (AlchemyManager.getLevel() < AlchemyManager.getSizeBonus(potion.getPotionSize())) {
                // The required alchemy level is getSizeBonus of the potion's size. For example, at
                // level 2 with a needed level of 4, a requirement of 4 is shown instead of the
                // hint.
                Requirement req = new Requirement(AlchemyManager.getSizeBonus(potion.getPotionSize()), RequirementType.ALCHEMY);
                Array<Requirement> requirements = new Array<>();
                requirements.add(req);
                requirementsTable = new StatsTable(requirements);
                requirementsTable.setPosition(recipeView.getX(), recipeView.getY() - requirementsTable.getHeight() - 30);
                addActor(requirementsTable);
            } else {
                // The level is high enough, so the recipe hint goes 20 px under the recipe row.
                hintLabel.setText(I18nManager.translate("potions_recipe"));
                hintLabel.setWrap(true);
                hintLabel.setWidth(wrapWidth);
                hintLabel.pack();
                hintLabel.setWidth(wrapWidth);
                hintLabel.setPosition(recipeView.getX(), recipeView.getY() - hintLabel.getHeight() - 20);
                addActor(hintLabel);
            }
        }
    }


}
