/*
 * Toggles the bottom bar on a fling whose vertical velocity is below -200; slower flings and
 * flings the other way are ignored, and the same fling toggles whether the bar is shown or hidden.
 */
package com.dalbelia.kimmo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class BottomBarGestureListener extends ActorGestureListener {
    
    private BottomBar bottomBar;
    
    BottomBarGestureListener(BottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }
    
    @Override
    public final void fling(InputEvent event, float velocityX, float velocityY,
            int button) {
        if(velocityY < -200) {
            bottomBar.toggle();            
        }
    }
}
