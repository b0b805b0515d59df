/*
 * Image button for one mini game: its icon is looked up from the game type, and a change on it
 * plays a click and reports the button to the select listener.
 */
package com.dalbelia.kimmo.minigame.menu;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.minigames.MiniGameSelectListener;

public final class MiniGameButton extends ImageButton {

    public MiniGameType gameType;

    public MiniGameButton(MiniGameType gameType, MiniGameSelectListener selectListener) {
        // Region name comes from the lowercase enum name, e.g. HAUNTED_FOREST looks up
        // icon_games_haunted_forest.
        super(new TextureRegionDrawable(TextureManager.findUiRegion("icon_games_" + gameType.name().toLowerCase())));
        this.gameType = gameType;

        addListener(new MiniGameButtonListener(this, selectListener));
    }
}
