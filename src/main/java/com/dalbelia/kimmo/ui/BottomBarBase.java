package com.dalbelia.kimmo.ui;

import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.widget.ButtonClickListener;
import com.dalbelia.kimmo.widget.LockableButton;

public abstract class BottomBarBase extends BottomPanel implements ButtonClickListener {
    
    private LockableButton buyButton;
    
    public BottomBarBase() {        
        // The right edge lands at half the width plus half of totalWidth. For example, width 800
        // and padding 40 give 420. The top is aligned with the panel top.
        buyButton = new LockableButton(this, "btn_buy", new Vector2(50 , 20));
        
        buyButton.setPosition(getWidth() + (KimmoGame.totalWidth / 2f - getWidth() / 2) - buyButton.getWidth(),                 
                getHeight() - buyButton.getHeight());
        
        addActor(buyButton);
    }
    
    /**
     * Lets subclasses tell the buy button apart from their other buttons.
     */
    public final boolean isBuyButton(LockableButton button) {
        return buyButton.equals(button);
    }
    
    public final void setBuyDisabled(boolean disabled) {
        buyButton.setDisabled(disabled);
    }
    
    public final boolean isBuyDisabled() {
        return buyButton.isDisabled();
    }
}
