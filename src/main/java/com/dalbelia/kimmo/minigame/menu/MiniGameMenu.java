/*
 * Builds the two-row mini game menu. It creates one button per game, putting six in the first-row
 * list and two in the second. It then builds both row tables, which read those package-visible
 * lists, and stacks them inside itself. Both lists must be filled before the row layouts are
 * constructed.
 */
package com.dalbelia.kimmo.minigame.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.ui.minigames.MiniGameSelectListener;

public final class MiniGameMenu extends Table {

    Array<MiniGameButton> firstRowItems = new Array<MiniGameButton>();
    Array<MiniGameButton> secondRowItems = new Array<MiniGameButton>();
    
    public MiniGameMenu(MiniGameSelectListener selectListener) {
        // First item is selected by default
        MiniGameButton firstItem = new MiniGameButton(MiniGameType.SPIKES, selectListener);
        // The listener receives this button before it joins any row or the menu is laid out.
        selectListener.onSelect(firstItem);
        firstRowItems.add(firstItem);
        
        firstRowItems.add(new MiniGameButton(MiniGameType.CLOUDS, selectListener));
        firstRowItems.add(new MiniGameButton(MiniGameType.CATCH, selectListener));
        firstRowItems.add(new MiniGameButton(MiniGameType.BLOCKS, selectListener));
        firstRowItems.add(new MiniGameButton(MiniGameType.CONNECT3, selectListener));
        firstRowItems.add(new MiniGameButton(MiniGameType.HAUNTED_FOREST, selectListener));
        // Second row game items
        secondRowItems.add(new MiniGameButton(MiniGameType.PLATFORMER, selectListener));
        secondRowItems.add(new MiniGameButton(MiniGameType.ARKANOID, selectListener));
        FirstRowLayout firstRow = new FirstRowLayout(this);
        SecondRowLayout secondRow = new SecondRowLayout(this);
        
        // Rows are 80 high, so the menu is 80 × 2.5 = 200 high and as wide as one row.
        setSize(firstRow.getWidth(), firstRow.getHeight() * 2.5f);
        // First row lands at y = 200 - 80 + 20 = 140 and the second at 20, leaving a 40 gap
        // between them.
        firstRow.setPosition(0, getHeight() - firstRow.getHeight() + 20);
        secondRow.setY(20);
        addActor(firstRow);
        addActor(secondRow);
    }
}
