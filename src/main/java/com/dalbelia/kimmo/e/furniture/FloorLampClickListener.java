/*
 * Answers a debounced tap on the floor lamp: plays its click, dismisses its hint, then switches
 * the light.
 */
package com.dalbelia.kimmo.e.furniture;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dalbelia.kimmo.decor.DebouncedClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class FloorLampClickListener extends DebouncedClickListener {

    private FloorLamp lamp;

    FloorLampClickListener(FloorLamp lamp) {
        this.lamp = lamp;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.playFloorlampClick();
        lamp.dismissHint();

        // Each tap switches the light.
        if (lamp.isLightOff()) {
            // turnOn and turnOff each call the lamp's listener, so every tap either wakes the room
            // or puts it to sleep.
            lamp.turnOn();
        } else {
            lamp.turnOff();
        }
    }
}
