/*
 * Builds a two-shelf stand that slides to near the vertical centre of the screen over 0.3 seconds
 * with an ease-out when created; slideOut moves it below the screen.
 */
package com.dalbelia.kimmo.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.resources.TextureManager;

public final class ShoppingShelf extends Table {

    private Image shelfImage;
    
    public ShoppingShelf() {
        shelfImage = new Image(TextureManager.findUiRegion("shopping_shelf"));
        Image lowerShelfImage = new Image(TextureManager.findUiRegion("shopping_shelf"));
        
        // Height is 2.5 shelf heights plus 60, so a 100-unit shelf gives 310.
        setSize(shelfImage.getWidth(), shelfImage.getHeight() * 2.5f + 60);
      
        // The upper shelf's top sits 60 below the table's top, which is y 150 for 310 and 100; the
        // lower shelf keeps position 0,0.
        shelfImage.setPosition(0, getHeight() - shelfImage.getHeight() - 60);
        
        addActor(shelfImage);
        addActor(lowerShelfImage);
        
        // The target y centres the table on KimmoGame.totalHeight, then raises it by 20.
        addAction(Actions.sequence(Actions.moveTo(0, KimmoGame.totalHeight / 2f -
                getHeight() / 2 + 20, 0.3f, Interpolation.pow3Out)));
    }
    
    public final void slideOut() {
        addAction(Actions.moveTo(0, -getHeight(), 0.3f, Interpolation.pow3Out));
    }
}
