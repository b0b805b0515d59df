package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.UiType;

/** Listens to clicks on the shop button shown when the fridge is empty. */
final class ShopButtonListener extends ClickListener {

	ShopButtonListener(FridgeView fridgeView) {
	}

	@Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        event.cancel();
        SoundManager.playButtonClick();
        GuiManager.setGui(UiType.SHOP);
        return true;
    }
}
