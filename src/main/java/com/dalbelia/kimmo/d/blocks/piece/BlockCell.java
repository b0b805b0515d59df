/*
 * A single square image from the atlas region "cell", used both inside pieces and as the reusable
 * occupant of each board cell.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class BlockCell extends Image {

    /**
     * Read only for board cells, where 0 means empty and any other value means occupied; pieces
     * test their cells for null instead.
     */
    public int value = 0;

    public BlockCell() {
        super(AtlasManager.findRegion("cell"));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
