/*
 * In customization mode, a click on a wall or floor starts a grow pulse and adds the item to
 * customization.
 */
package com.dalbelia.kimmo.decor;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

final class WallFloorClickListener extends ClickListener {
    private WallFloorItem item;

    WallFloorClickListener(WallFloorItem item) {
        this.item = item;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (GuiManager.getUiType() == UiType.CUSTOMIZATION) {
            // The pulse is added only when no action is running, so repeated clicks don't stack
            // pulses.
            if (item.getActions().size == 0) {
                item.addAction(CompatUtils.growPulseAction());
            }

            GuiManager.addToCustomization(item);
        }
    }
}
