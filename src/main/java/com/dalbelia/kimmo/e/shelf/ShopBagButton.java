package com.dalbelia.kimmo.e.shelf;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/** Kitchen button that opens the shop on the bottles page. */
public final class ShopBagButton extends ImageButton {

    public ShopBagButton() {
        super(CompatUtils.createButtonStyle("btn_shop"));
        addListener(new ShopBagButtonListener());
    }
}
