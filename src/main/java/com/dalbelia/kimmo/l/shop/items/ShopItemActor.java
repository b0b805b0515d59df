/*
 * One selectable shop item: its atlas image, an "x N" owned-count label under it, and a click
 * handler. The region's string form becomes the item's name, the key that pricing, inventory and
 * translations look up. Items whose requirements are unmet when built are dimmed to 75% opacity
 * and get a lock icon. That state is not recomputed later, while `refreshCount` can update the
 * count at any time.
 */
package com.dalbelia.kimmo.l.shop.items;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalbelia.kimmo.l.shop.ItemSelectListener;
import com.dalbelia.kimmo.proguard.enums.ShopItemType;
import com.dalbelia.kimmo.resources.ItemFactory;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class ShopItemActor extends LayoutTable
{
    private Label countLabel;
    public String name;
    public ShopItemType itemType;

    public ShopItemActor(ItemSelectListener listener, TextureRegion region, ShopItemType itemType)
    {
        ////****main****////
        this.itemType = itemType;
        // Set before the count label is built, because `getOwnedCount(this)` and the requirement
        // check below read the name and type.
        name = region.toString();

        ////****secondary****////

        // create secondary components
        countLabel = new Label("x" + ItemFactory.getOwnedCount(this),
                CompatUtils.createMediumLabelStyle(Color.WHITE));

        ////****layout****////

        // add actors to table
        add(new Image(region));

        // pack the table to its content
        pack();
        // Centres the label horizontally and places it 15px below the item's bottom edge. This
        // must follow `pack()` so the table's width is known.
        countLabel.setPosition(getWidth()/2F - countLabel.getWidth()/2F, -15F);
        addActor(countLabel);

        ////****functionality****////

        addListener(new ItemClickListener(this, listener));

        // The lock is decided once at construction; meeting the requirements later does not remove
        // the icon or the dimming.
        if (!ShopPricing.areRequirementsMet(ShopPricing.shopItemRequirements(this)))
        {
            Image img = new Image(TextureManager.findUiRegion("notif_locked"));
            addAction(Actions.alpha(0.75F));
            addCentered(img);
        }
    }

    public final void refreshCount()
    {
        // Re-reads the owned count, e.g. 2 becomes "x2".
        countLabel.setText("x" + ItemFactory.getOwnedCount(this));
        countLabel.pack();
        // Re-centres the label, since a longer number such as "x10" packs wider than "x9".
        countLabel.setPosition(getWidth() / 2F - countLabel.getWidth() / 2F, -15F);
    }
}
