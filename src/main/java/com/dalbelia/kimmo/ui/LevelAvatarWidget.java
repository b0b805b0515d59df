/*
 * Adds a level badge, centred along the bottom, to the avatar widget; it starts at PetController's
 * current level and changes through setLevel.
 */
package com.dalbelia.kimmo.ui;

import com.dalbelia.kimmo.pet2.PetController;

public final class LevelAvatarWidget extends AvatarWidget {
    
    private LevelBadge levelBadge;
    
    public LevelAvatarWidget(String mood) {
        super(mood);
        
        levelBadge = new LevelBadge(PetController.getLevel());
    
        levelBadge.setPosition(getWidth() / 2 - levelBadge.getWidth() / 2, 0);
        
        addActor(levelBadge);
    }
    
    public final void setLevel(int level) {
       levelBadge.update(level);                
    }    
}
