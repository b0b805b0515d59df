/*
 * A falling power-up pickup that moves down 100 units per second. Each instance keeps a drawable
 * for every type, keyed by texture name, so setType can change the type and texture of a pooled
 * object without loading regions again.
 */
package com.dalbelia.kimmo.gameplay.objects;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.game.GameObject;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class PowerUp extends GameObject implements Pool.Poolable {
    public PowerUpType type;
    private ObjectMap<String, TextureRegionDrawable> drawables;

    public PowerUp(PowerUpType type) {
        super(textureName(type));
        this.type = type;
        drawables = new ObjectMap<String, TextureRegionDrawable>(PowerUpType.values().length);
        // The drawable made by the superclass is reused for the starting type; the loop below adds
        // the rest, one per remaining type.
        drawables.put(textureName(type), (TextureRegionDrawable)getDrawable());
        for (PowerUpType t : PowerUpType.values()) {
            if (t.getValue() != type.getValue()) {
                drawables.put(textureName(t), new TextureRegionDrawable(AtlasManager.findRegion(textureName(t))));
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        setY(getY() - 100F * delta);
    }

    @Override
    public void reset() {

    }

    /**
     * Texture names are built from the type's number, shared by PowerUp and PowerUpPreview.
     */
    public static String textureName(PowerUpType type) {
        return "powerUp_v" + CompatUtils.twoDigits(type.getValue());
    }

    public void setType(PowerUpType type) {
        this.type = type;
        setDrawable(drawables.get(textureName(type)));
    }
}
