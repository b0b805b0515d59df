/*
 * Fills a fixed-size button row with the menu's first-row game buttons.
 */
package com.dalbelia.kimmo.minigame.menu;

final class FirstRowLayout extends MiniGameRowLayout {

    public FirstRowLayout(MiniGameMenu menu) {
        addButtons(menu.firstRowItems);
    }
}
