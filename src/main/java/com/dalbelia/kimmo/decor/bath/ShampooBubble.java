/*
 * Bubble image drawn from the "bubble_shampoo" UI region that ignores touches. placeAt sets its
 * position, tint and the size of a private bounds rectangle, and every act call refreshes the
 * rectangle's x and y.
 */
package com.dalbelia.kimmo.decor.bath;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.resources.TextureManager;

public final class ShampooBubble extends Image {

    private Rectangle bounds = new Rectangle();

    public ShampooBubble() {
        super(new TextureRegionDrawable(TextureManager.findUiRegion("bubble_shampoo")));
        // The bubble takes no input, so touches pass through to the actors beneath it.
        setTouchable(Touchable.disabled);
    }

    public void placeAt(Vector2 vector, Color color) {
        setX(vector.x);
        setY(vector.y);
        setColor(color);

        // Width and height are read here, after placement, and are not updated again by act.
        bounds.width = getWidth();
        bounds.height = getHeight();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // x and y are refreshed each frame from CompatUtils.getStagePosition, after super.act has
        // applied any actions.
        bounds.x = CompatUtils.getStagePosition(this).x;
        bounds.y = CompatUtils.getStagePosition(this).y;
    }
}
