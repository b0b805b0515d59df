/*
 * Builds a framed portrait from a background centred in the frame, a torso near the bottom, the
 * frame, and a mood image that can be swapped later. The widget takes the frame's size. Scene2d
 * draws children in the order they are added, so the mood image, added last by setAvatar, sits
 * above the frame.
 */
package com.dalbelia.kimmo.ui;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public class AvatarWidget extends LayoutTable {
    
    private Image avatarImage;
    private Image torsoImage;
    
    public AvatarWidget(String mood) { 
        Image backgroundImage = new Image(TextureManager.findUiRegion("avatar_bcg"));
        Image frameImage = new Image(TextureManager.findUiRegion("avatar_frame"));
        
        // Centres the background in the frame; for example, a 100-wide frame and an 80-wide
        // background give x 10.
        backgroundImage.setPosition(frameImage.getWidth() / 2 - backgroundImage.getWidth() / 2,
                frameImage.getHeight() / 2 - backgroundImage.getHeight() / 2);
        
        setSize(frameImage.getWidth(), frameImage.getHeight());
        
        torsoImage = new Image(TextureManager.findUiRegion("avatar_torso"));
        torsoImage.setPosition(getWidth() / 2 - torsoImage.getWidth() / 2, 6);
        
        addActor(backgroundImage);
        addActor(torsoImage);
        addActor(frameImage);
        setAvatar(mood);
    }
    
    /**
     * Declared final, so the call from the constructor always runs this version.
     */
    public final void setAvatar(String mood) {
        if (avatarImage != null) {
            // Removing the old image first keeps only one mood image in the widget across repeated
            // calls.
            avatarImage.remove();
        }
        
        // The region name is "avatar_" followed by mood.
        avatarImage = new Image(TextureManager.findUiRegion("avatar_"
                + mood));                
        // Placed from the torso height, so torsoImage must be set before the first call, as the
        // constructor does.
        avatarImage.setPosition(6, torsoImage.getHeight() - 10);
        
        addActor(avatarImage);
        
        // A new Image starts with a white colour, so the darkening is applied again on each swap
        // while dimmed.
        if(isDimmed()) {
            avatarImage.setColor(CompatUtils.darken(avatarImage.getColor()));
        }
    }
}
