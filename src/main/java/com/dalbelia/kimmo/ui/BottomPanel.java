/*
 * Base for sliding bottom panels that packs to a background image, puts a back button half outside
 * the left edge, and shows a title with a row of requirement icons placed from it. setTitle
 * positions the label that setRequirements uses as its reference, so the title should be set
 * before the requirements.
 */
package com.dalbelia.kimmo.ui;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.resources.TextureManager;

public abstract class BottomPanel extends SlidingPanel {
    
    private ImageButton backButton;
    protected Image separatorImage;
    
    protected StatsTable requirementsTable;
    protected Label titleLabel;
 
    public BottomPanel() {
        Image backgroundImage = new Image(TextureManager.findUiRegion("customization_bottom_panel_bcg"));
        add(backgroundImage);
        pack();
        
        separatorImage = new Image(TextureManager.findUiRegion("customization_bottom_panel_separator"));                
        
        backButton = new ImageButton(CompatUtils.createButtonStyle("btn_back"));        
        titleLabel = new Label("", CompatUtils.createMediumLabelStyle(Color.WHITE));
        
        backButton.addListener(new StandardButtonListener(this));
        
        backButton.setPosition(-backButton.getWidth() / 2, getHeight() / 2 - backButton.getHeight() / 2);        
        addActor(backButton);
        
        addActor(titleLabel);
    }
    
    protected final void setTitle(String title) {
        // Re-attaches the label if it was removed, so a title can be shown again later.
        if (!hasChild(titleLabel)) {
            addActor(titleLabel);
        }
        
        titleLabel.setText(title);
        titleLabel.pack();
        // Placed 20 units right of the back button and 10 below the panel top, after pack so the
        // height used matches the new text.
        titleLabel.setPosition(backButton.getX() + backButton.getWidth() + 20, getHeight() - titleLabel.getHeight() - 10);    
    }
    
    protected final void setRequirements(Array<Requirement> requirements) {
        // Removes the previous table so repeated calls show only the latest requirements.
        if (hasChild(requirementsTable)) {
            requirementsTable.remove();
        }
        
        requirementsTable = new StatsTable(requirements);
        // Left-aligned with the title and centred vertically in the space below it: a title at y
        // 60 centres the table at y 30.
        requirementsTable.setPosition(titleLabel.getX(), titleLabel.getY() / 2 - requirementsTable.getHeight() / 2);
        addActor(requirementsTable);
    }    
}
