/*
 * Debounced tap handler for the gym calendar: it plays a pop click, dismisses the calendar's hint
 * and switches the GUI to the fitness screen.
 */
package com.dalbelia.kimmo.decor.gym;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dalbelia.kimmo.decor.DebouncedClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

final class CalendarClickListener extends DebouncedClickListener {

    private CalendarObject calendar;

    CalendarClickListener(CalendarObject calendar) {
        this.calendar = calendar;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.playPopClick();
        calendar.dismissHint();
        // Switches the GUI after the hint is dismissed, so the hint does not stay up behind the
        // fitness screen.
        GuiManager.setGui(UiType.FITNESS);
    }
}
