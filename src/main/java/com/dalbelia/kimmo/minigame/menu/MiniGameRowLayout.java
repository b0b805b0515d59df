/*
 * Base row table sized to the full game width and 80 high. Subclasses pass a button list to
 * addButtons, which centers each button in one of six equal slots.
 */
package com.dalbelia.kimmo.minigame.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.KimmoGame;

abstract class MiniGameRowLayout extends Table {

    private int columns = 6;

    public MiniGameRowLayout() {
        // The superclass constructor runs before a subclass calls addButtons, so the width used
        // there is already set.
        setSize(KimmoGame.totalWidth, 80);
    }

    protected final void addButtons(Array<MiniGameButton> gameItems) {
        int spacing = 20;
        // Slot width after a 20 margin on each side. With a width of 800 this is 760 / 6 ≈ 126.7,
        // and button 0 is centered at 20 + 63.3 = 83.3.
        float slotTotalSpace = (getWidth() - spacing*2) / columns;
        int index = 0;

        for (MiniGameButton button : gameItems) {
            button.setPosition(spacing + slotTotalSpace/2 + slotTotalSpace * index - button.getWidth()/2, 20);
            addActor(button);
            index++;
        }
    }
}
