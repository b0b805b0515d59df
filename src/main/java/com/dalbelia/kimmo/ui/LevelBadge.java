/*
 * Draws a level number centred on a badge image, with the table sized to that image.
 */
package com.dalbelia.kimmo.ui;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.resources.TextureManager;

public final class LevelBadge extends Table {
    
    private Image background;
    private Label label;
    
    public LevelBadge(int level) {
        background = new Image(TextureManager.findUiRegion("avatar_level"));
        
        setSize(background.getWidth(), background.getHeight());
        
        label = new Label(level + "", CompatUtils.createSmallLabelStyle(Color.WHITE));
        // The extra 1 lifts the number one unit above the exact centre, and update repeats the
        // same offset.
        label.setPosition(background.getWidth() / 2 - label.getWidth() / 2,
                background.getHeight() / 2 - label.getHeight() / 2 + 1);
        
        addActor(background);
        addActor(label);
    }
    
    public final void update(int level) {
        // pack resizes the label to the new text, so a wider number, such as 10 after 9, stays
        // centred.
        label.setText(level+"");
        label.pack();
        
        label.setPosition(background.getX() + background.getWidth() / 2 - label.getWidth() / 2,
                background.getY() + background.getHeight() / 2 - label.getHeight() / 2 + 1);
    }
}
