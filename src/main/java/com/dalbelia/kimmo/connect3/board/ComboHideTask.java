/*
 * Ends a combo banner: it removes the banner from the board and frees the slot for the next combo.
 */
package com.dalbelia.kimmo.connect3.board;

final class ComboHideTask implements Runnable {

    private MatchFinder matcher;

    ComboHideTask(MatchFinder matcher) {
        this.matcher = matcher;
    }

    @Override
    public final void run() {
        matcher.board.removeActor(matcher.activeComboImage);
        matcher.activeComboImage = null;
    }
}
