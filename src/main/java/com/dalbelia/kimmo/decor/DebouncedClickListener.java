package com.dalbelia.kimmo.decor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

public class DebouncedClickListener extends ClickListener {
    private static long debounceMillis = 100;
    private long lastTapTime = 0;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Taps within 100 ms of the last tap, or outside standard mode, are cancelled and
        // consumed. Accepted and rejected taps both update lastTapTime.
        if (System.currentTimeMillis() < lastTapTime + debounceMillis ||
                GuiManager.getUiType() != UiType.STANDARD) {
            event.cancel();
            lastTapTime = System.currentTimeMillis();

            return true;
        }

        lastTapTime = System.currentTimeMillis();
        return super.touchDown(event, x, y, pointer, button);
    }
}
