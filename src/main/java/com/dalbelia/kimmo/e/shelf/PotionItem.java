/*
 * Potion image made by the cauldron. It starts at a fixed default spot and takes a
 * PotionDragListener. It keeps a bounds Rectangle in step with setPosition and holds its cauldron
 * so that removal can clear the cauldron's potion reference.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.resources.TextureManager;

/** Potion item displayed in the kitchen. */
public final class PotionItem extends Image {

    /**
     * A shared mutable vector, read only when a potion is constructed.
     */
    public static final Vector2 DEFAULT_POSITION = new Vector2(600f, 40f);

    private Cauldron cauldron;
    private PotionType potionType;
    Rectangle bounds;

    public PotionItem(Cauldron cauldron, PotionType type) {
        super(TextureManager.findKitchenRegionAlt(type.getPotionName()));
        this.cauldron = cauldron;
        potionType = type;
        bounds = new Rectangle(0, 0, getWidth(), getHeight());

        setPosition(DEFAULT_POSITION.x, DEFAULT_POSITION.y);

        addListener(new PotionDragListener(this));
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        bounds.x = x;
        bounds.y = y;
    }

    public final void removeFromCauldron() {
        // Removes the potion from its parent and unlinks it, so the cauldron's next brew starts
        // without a previous potion.
        remove();
        cauldron.potion = null;
    }

    public final void recreate() {
        // Looks up the region again by potion name and replaces the drawable with it.
        setDrawable(new TextureRegionDrawable(TextureManager.findKitchenRegionAlt(potionType.getPotionName())));
    }

    public PotionType getPotionType() {
        return potionType;
    }
}
