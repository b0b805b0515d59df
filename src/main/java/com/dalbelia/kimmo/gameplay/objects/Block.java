/*
 * A breakable block whose texture name comes from its type's value. Most types take one hit;
 * MORE_HP_x2 takes two and loads a damaged texture to show after the first.
 */
package com.dalbelia.kimmo.gameplay.objects;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.game.GameObject;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class Block extends GameObject {

    public BlockType type;
    public int hits;

    private TextureRegionDrawable damagedDrawable;

    public Block(BlockType type) {
        super("block" + CompatUtils.twoDigits(type.getValue()));
        this.type = type;
        hits = 1;
        if (type == BlockType.MORE_HP_x2) {
            damagedDrawable = new TextureRegionDrawable(AtlasManager.findRegion("block" +
                    CompatUtils.twoDigits(type.getValue()) + "hp1"));
            hits = 2;
        }
    }

    /**
     * hits counts down; for MORE_HP_x2 the drop to 1 switches to the damaged texture, and a drop
     * to 0 changes nothing here.
     */
    public void hit() {
        hits--;
        if (hits == 1){
            setDrawable(damagedDrawable);
        }
    }
}
