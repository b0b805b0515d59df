/*
 * Moves the grid's selection to the clicked tile. The click sound always plays, but clicking the
 * tile that is already selected stops there. Otherwise the pointer goes behind the new tile's icon
 * and leaves the old tile, and the grid's listener gets the potion whether it is locked or not.
 */
package com.dalbelia.kimmo.profession.alchemy;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class TileClickListener extends ClickListener {
    private PotionTile tile;

    TileClickListener(PotionTile potionTile, PotionGrid potionGrid) {
        super();
        this.tile = potionTile;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.playButtonClick();

        if (tile.grid.selectedTile == tile)
            return;

        tile.addActor(tile.pointer);
        tile.pointer.toBack();

        if (tile.grid.selectedTile != null) {
            PotionTile selected = tile.grid.selectedTile;
            selected.removeActor(selected.pointer);
        }

        tile.grid.selectedTile = tile;
        tile.grid.listener.setPotion(tile.potion);
    }
}
