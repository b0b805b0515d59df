/*
 * Lays out a large panel sized to its background image, with a separator 80 units up and a back
 * button, and returns the UI to the standard screen when the button is pressed.
 */
package com.dalbelia.kimmo.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.ButtonClickListener;
import com.dalbelia.kimmo.widget.LockableButton;

public abstract class BigPanelScreen extends SlidingPanel 
        implements ButtonClickListener {
    
    private LockableButton backButton;
    
    protected Image separatorImage;
        
    public BigPanelScreen() {
        Image backgroundImage = new Image(TextureManager.findUiRegion("big_panel"));
        add(backgroundImage);
        // pack sizes the panel to the background, which the separator's centring below relies on.
        pack();
        
        separatorImage = new Image(TextureManager.findUiRegion("big_panel_separator"));
        
        backButton = new LockableButton(this, "btn_back");
        
        separatorImage.setPosition(getWidth() / 2 - separatorImage.getWidth() / 2, 80);
        // Half the button hangs past the left edge, and it is centred vertically below the
        // separator: with the separator at y 80, its centre is at 40.
        backButton.setPosition(-backButton.getWidth() / 2, separatorImage.getY() / 2 - backButton.getHeight() / 2);
        
        addActor(separatorImage);
        addActor(backButton);
    }
    
    /**
     * Final, so every button that reports to this panel returns the UI to UiType.STANDARD.
     */
    @Override
    public final void onButtonClicked(LockableButton button) {
        GuiManager.setGui(UiType.STANDARD);
    }   
}
