/*
 * Tap handler for the brush: a debounced click only dismisses the brush's hint, while moving the
 * brush is handled by its drag listener.
 */
package com.dalbelia.kimmo.decor.bath;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dalbelia.kimmo.decor.DebouncedClickListener;

final class BrushClickListener extends DebouncedClickListener {

    private BrushObject brush;

    BrushClickListener(BrushObject brush) {
        this.brush = brush;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        brush.dismissHint();
    }
}
