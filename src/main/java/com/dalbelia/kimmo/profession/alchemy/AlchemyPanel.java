/*
 * Splits the big panel with a vertical separator at three fifths of its width. Recipe details sit
 * on the left, the potion grid is centred on the right, and the info panel is centred in the strip
 * below the inherited separatorImage. As the grid's PotionSelectionListener, the panel passes each
 * selected potion to both the detail panel and the info panel.
 */
package com.dalbelia.kimmo.profession.alchemy;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.BigPanelScreen;

public final class AlchemyPanel extends BigPanelScreen implements PotionSelectionListener {
    private PotionDetailPanel recipeDetail;
    private PotionInfoPanel potionInfo;
    private PotionGrid potionGrid;
    private PotionType selectedPotion = PotionType.SMALL_MAX;


    public AlchemyPanel() {
        Image verticalSeparator = new Image(TextureManager.findUiRegion("big_panel_separator"));
        verticalSeparator.setWidth(verticalSeparator.getWidth() / 3);
        // The width shrinks to a third before the 90 degree turn about the bottom-left origin, so
        // the image stands upright. The y below centres that length in the area above
        // separatorImage.
        verticalSeparator.setRotation(90);

        verticalSeparator.setPosition(
                getWidth() * 3 / 5,
                separatorImage.getY() + (getHeight() - separatorImage.getY())/2 - verticalSeparator.getWidth() / 2
        );

        recipeDetail = new PotionDetailPanel(
                selectedPotion,
                getWidth() * 3 / 5 - separatorImage.getX(),
                getHeight() - separatorImage.getY() - separatorImage.getHeight()
        );
        potionInfo = new PotionInfoPanel(selectedPotion);
        // The grid must be built last because its constructor calls setPotion on this panel, which
        // uses recipeDetail and potionInfo.
        potionGrid = new PotionGrid(this, selectedPotion);

        recipeDetail.setPosition(separatorImage.getX(),separatorImage.getY());
        potionGrid.setPosition(
                verticalSeparator.getX() + (getWidth() - verticalSeparator.getX()) / 2 - potionGrid.getWidth() / 2,
                separatorImage.getY() + (getHeight() -separatorImage.getY()) / 2 -  potionGrid.getHeight() / 2

        );

        potionInfo.setPosition(
                getWidth() / 2 - potionInfo.getWidth() / 2,
                separatorImage.getY() / 2 - potionInfo.getHeight() / 2
        );

        addActor(verticalSeparator);
        addActor(recipeDetail);
        addActor(potionGrid);
        addActor(potionInfo);

    }

    @Override
    public final void setPotion(PotionType type) {
        selectedPotion = type;
        recipeDetail.showPotion(selectedPotion);
        potionInfo.setPotion(selectedPotion);
    }


}
