/*
 * Builds several small stat layouts from one Table type, each made by its own constructor: a named
 * stat with a progress bar, an icon above text, a name-and-level block, a level chip, a header
 * banner with side icons, a row of requirement items, and the two audio volume rows. The
 * name-and-level constructor reuses the level-chip one. Each constructor packs the table to fit
 * its cells, and actors added after pack are placed from that packed size without changing it.
 */
package com.dalbelia.kimmo.ui;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.manager.TextureCache;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.proguard.enums.LevelType;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.proguard.enums.SoundsType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.settings.AudioSettingRow;
import com.dalbelia.kimmo.widget.ProgressBar;

public class StatsTable extends Table {
    
    public StatsTable(PetStateType statType) {
        ProgressBar progressBar = new ProgressBar(10);
        // The bar shows PetController's current value for this stat.
        progressBar.setValue(PetController.getStat(statType));
        
        Image statIcon = new Image(TextureManager.findUiRegion(
                "stats_" + statType.name().toLowerCase()));

        add(new Label(I18nManager.translate(statType.name().toLowerCase()),
                CompatUtils.createMediumLabelStyle(Color.WHITE))).padRight(10);
        add(progressBar);
        pack();
        
        // After pack the bar has its laid-out x, so the icon sits 1.5 units into the bar's left
        // end, centred vertically.
        statIcon.setPosition(progressBar.getX() + 1.5f, getHeight() / 2 - statIcon.getHeight() / 2);
        addActor(statIcon);
    }
    
    public StatsTable(String textureName, String text) {
        Image icon = new Image(TextureManager.findUiRegion(textureName));        
        add(icon).center();
        row();
        add(new Label(text, CompatUtils.createMediumLabelStyle(Color.WHITE))).center();
        pack();
    }

    public StatsTable(LevelType levelType, String name) {
        // A full level chip built by the constructor below, placed to the right of the text.
        StatsTable iconTable = new StatsTable(levelType);        

        Table textTable = new Table();
        Label nameLabel = new Label(I18nManager.translate(name), CompatUtils.createSmallLabelStyle(Color.WHITE));
        Label levelTextLabel = new Label(I18nManager.translate("level"), CompatUtils.createSmallLabelStyle(Color.WHITE));
        
        // The name and the word "level" are stacked and right-aligned so they line up against the
        // chip.
        textTable.add(nameLabel).right();
        textTable.row();
        textTable.add(levelTextLabel).right();        
        textTable.pack();
        
        add(textTable).padRight(10);
        add(iconTable);

        pack();
    }
    
    public StatsTable(LevelType levelType) {
        Image icon = new Image(TextureManager.findUiRegion("ui_icon_" + levelType.name().toLowerCase()));
        
        Label label = new Label("" + PetController.getLevelOf(levelType), CompatUtils.createMediumLabelStyle(Color.WHITE));
        
        add(TextureCache.createNarrowFadedImage());
        // The size comes from the createNarrowFadedImage actor. pack must run before positioning the icon
        // and label.
        pack();
        
        // The icon sits 2 units from the left edge, centred vertically.
        icon.setPosition(2, getHeight() / 2 - icon.getHeight() / 2);
        label.pack();
        // Centres the label in the space right of the icon: a 100-wide chip with a 30-wide icon
        // puts the centre at 65, so a 10-wide label starts at 60.
        label.setPosition(icon.getWidth() + ((getWidth() - icon.getWidth()) / 2)
                - label.getWidth() / 2, getHeight() / 2 - label.getHeight() / 2);
        
        addActor(icon);
        addActor(label);
    }
    
    public StatsTable(UiType uiType) {        
        add(new Image(TextureManager.findUiRegion("customization_upper_background"))); 
        // pack sizes the table to the background before the icons and label are placed from its
        // width and height.
        pack();
        
        // The title is the translation of a key built from the lowercase type name, then
        // uppercased.
        Label nameLabel = new Label(I18nManager.translate("ui_top_name_panel_" + uiType.name().toLowerCase()).toUpperCase(),
                CompatUtils.createLargeLabelStyle(Color.WHITE));
        
        Image iconLeft;
        Image iconRight;
        
        // SUMMARY shows the pet icon on both sides, while the other types use their own "_left"
        // and "_right" regions.
        switch(uiType) {            
            case SUMMARY:
                iconLeft = new Image(TextureManager.findUiRegion("ui_icon_pet"));
                iconRight = new Image(TextureManager.findUiRegion("ui_icon_pet"));
                break;
            default:
                iconLeft = new Image(TextureManager.findUiRegion("ui_icon_" + uiType.name().toLowerCase() + "_left"));
                iconRight = new Image(TextureManager.findUiRegion("ui_icon_" + uiType.name().toLowerCase() + "_right"));            
        }        
        
        iconLeft.setPosition(6.6666665f, getHeight() - iconLeft.getHeight() - 14);
        // The label is centred across the width and on the left icon's vertical centre.
        nameLabel.setPosition(getWidth() / 2 - nameLabel.getWidth() / 2, iconLeft.getY() + 
                iconLeft.getHeight() / 2 - nameLabel.getHeight() / 2);
        iconRight.setPosition(getWidth() - iconRight.getWidth() - 6.6666665f, 
                getHeight() - iconRight.getHeight() - 14);
        
        addActor(nameLabel);
        addActor(iconLeft);
        addActor(iconRight);
    }
    
    public StatsTable(Array<Requirement> requirements) {
        for(Requirement requirement : requirements) {
            // Each item gets this table and checks its own requirement.
            RequirementItem reqItem = new RequirementItem(this, requirement);
            add(reqItem).padRight(10);
        }
        
        pack();
    }
    
    public StatsTable() {
        // The volumes come from the profile, so ProfileManager.getProfile must have run.
        AudioSettingRow soundsSettingRow = new AudioSettingRow(SoundsType.SOUNDS, 
                ProfileManager.getSoundsVolumePercentage());       
        
        // The sounds row is built first because its width is passed to the music row.
        AudioSettingRow musicSettingRow = new AudioSettingRow(SoundsType.MUSIC, 
                ProfileManager.getMusicVolumePercentage(), soundsSettingRow.getWidth());
        
        add(soundsSettingRow).left();
        row();
        add(musicSettingRow).padTop(10).left();
        pack();
    }
}
