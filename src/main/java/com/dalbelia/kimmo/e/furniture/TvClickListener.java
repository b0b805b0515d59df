/*
 * Answers a debounced tap on the tv by playing a pop, dismissing the tv's hint and switching the
 * GUI to the mini-games screen.
 */
package com.dalbelia.kimmo.e.furniture;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dalbelia.kimmo.decor.DebouncedClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

final class TvClickListener extends DebouncedClickListener {

    private TvObject tv;

    TvClickListener(TvObject tv) {
        this.tv = tv;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.playPopClick();
        tv.dismissHint();
        // Runs last, so the hint is already dismissed when the screen changes.
        GuiManager.setGui(UiType.MINI_GAMES);
    }
}
