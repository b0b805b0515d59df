/*
 * Fills a fixed-size button row with the menu's second-row game buttons.
 */
package com.dalbelia.kimmo.minigame.menu;

final class SecondRowLayout extends MiniGameRowLayout {

    public SecondRowLayout(MiniGameMenu menu) {
        addButtons(menu.secondRowItems);
    }
}
