/*
 * Answers a debounced tap on the wardrobe by playing a pop, dismissing the wardrobe's hint and
 * switching the GUI to the clothes screen.
 */
package com.dalbelia.kimmo.e.furniture;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dalbelia.kimmo.decor.DebouncedClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

final class WardrobeClickListener extends DebouncedClickListener {

    private WardrobeObject wardrobe;

    WardrobeClickListener(WardrobeObject wardrobe) {
        this.wardrobe = wardrobe;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.playPopClick();
        wardrobe.dismissHint();
        // Runs last, after the sound and the hint, so the hint is already dismissed when the
        // screen changes.
        GuiManager.setGui(UiType.CLOTHES);
    }
}
