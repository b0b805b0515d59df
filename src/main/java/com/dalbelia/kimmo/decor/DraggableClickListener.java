/*
 * Routes clicks on a draggable item into customization: a completed click adds the item through
 * GuiManager.addToCustomization, but only while the UI is in CUSTOMIZATION mode; in any other mode
 * it does nothing.
 */
package com.dalbelia.kimmo.decor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

final class DraggableClickListener extends ClickListener {
    private DraggableItem item;

    DraggableClickListener(DraggableItem item) {
        this.item = item;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (GuiManager.getUiType() == UiType.CUSTOMIZATION) {
            GuiManager.addToCustomization(item);
        }
    }
}
