/*
 * Builds the wobbling gift icon with a star particle effect. The table uses transform so rotation
 * and scale apply to its children. The looping action shakes it, then pauses for three seconds.
 * GiftTapListener takes over on tap and starts the package-visible particles field.
 */
package com.dalbelia.kimmo.decor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.Effect;
import com.dalbelia.kimmo.widget.GiftListener;

public final class GiftWidget extends Table implements GiftListener {
    Effect particles;

    public GiftWidget() {
        Image gift = new Image(TextureManager.findUiRegion("gift"));
        setSize(gift.getWidth(), gift.getHeight());
        // The origin sits low, at one fifth of the height, so the wobble and the later scale-up
        // pivot near the base rather than the centre.
        setOrigin(getWidth() / 2, getHeight() / 5);
        setTransform(true);

        particles = new Effect(
                Gdx.files.internal("particles/gift_stars"),
                Gdx.files.internal("particles"), this, "stars");
        particles.setPosition(getWidth() / 2, getHeight() / 2);

        // Particles are added before the image, so they are drawn behind it.
        addActor(particles);
        addActor(gift);

        addAction(Actions.forever(Actions.sequence(
                Actions.rotateBy(10, 0.1f, Interpolation.pow2In),
                Actions.rotateTo(-10, 0.1f, Interpolation.pow2In),
                Actions.rotateTo(0, 0.1f, Interpolation.pow2In),
                Actions.delay(3)
        )));

        addListener(new GiftTapListener(this));
    }

    @Override
    public final void onEffectComplete(Effect effect) {
    }
}
