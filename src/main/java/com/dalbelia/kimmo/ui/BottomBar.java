/*
 * Adds hide and show buttons and a fling gesture to a bottom panel to slide it in and out, while
 * the base class's buy button is routed to onToggled instead.
 */
package com.dalbelia.kimmo.ui;

import com.dalbelia.kimmo.widget.LockableButton;

public abstract class BottomBar extends BottomBarBase {    
    
    private LockableButton hideButton, showButton;
    
    public BottomBar() {
        hideButton = new LockableButton(this, "bottom_bar_hide_btn");        
        // getWidth and getHeight already give the packed panel size here, because the superclass
        // constructors run first.
        hideButton.setPosition(getWidth() / 2 - hideButton.getWidth() / 2,
                getHeight() - 10);
        addActor(hideButton);
        
        // Created but not attached; only one of the two buttons is attached at a time, swapped in
        // toggle.
        showButton = new LockableButton(this, "bottom_bar_show_btn");
        showButton.setPosition(getWidth() / 2 - showButton.getWidth() / 2,
                getHeight() - 6);

        addListener(new BottomBarGestureListener(this));
    }
    
    @Override
    public final void onButtonClicked(LockableButton button) {
        if(isBuyButton(button)) {
            onToggled();            
        } else {
            toggle();
        }
    }    

    // Slides the bar in when it is hidden below the screen, otherwise out.
    final void toggle() {
        // For example, a bar of height 120 that was slid out sits at y -120, so this branch slides
        // it back to y 0.
        if(getY() < 0) {
            slideIn(0.3f);
            showButton.remove();
            addActor(hideButton);
        } else {
            slideOut(0.3f);
            addActor(showButton);
            hideButton.remove();
        }
    }
    
    public abstract void onToggled();
}
