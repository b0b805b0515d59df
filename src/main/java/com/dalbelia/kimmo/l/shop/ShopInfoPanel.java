/*
 * Shows the selected shop item in a bottom bar: its translated title, description, requirements,
 * feature list and a buy button. The button is disabled whenever the item's requirements are not
 * met. Clicks pass to the PurchaseListener only while the button is enabled. `showItem` rebuilds
 * the view on every call. `reset` detaches the requirements, features and description so an empty
 * bar can be shown between selections.
 */
package com.dalbelia.kimmo.l.shop;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.l.shop.items.ShopItemActor;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.resources.ItemFactory;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.ui.BottomBarBase;
import com.dalbelia.kimmo.ui.FeatureList;
import com.dalbelia.kimmo.widget.LockableButton;

public final class ShopInfoPanel extends BottomBarBase
{
    private Label descriptionLabel;
    /**
     * Receives `purchase()` calls; set once in the constructor and never null-checked.
     */
    private PurchaseListener listener;
    /**
     * Replaced on each `showItem` that has features; it may still hold an already-removed panel
     * when the next item has none.
     */
    private FeatureList itemPanel;

    public ShopInfoPanel(PurchaseListener listener)
    {
        this.listener = listener;

        descriptionLabel = new Label(I18nManager.translate(""), CompatUtils.createMediumLabelStyle(Color.WHITE));

        // Centres the inherited separator in the bar so the description can be placed to its
        // right.
        separatorImage.setPosition(getWidth()/2F - separatorImage.getWidth()/2F,
                getHeight()/2F - separatorImage.getHeight()/2F);
        descriptionLabel.setPosition(separatorImage.getX() + separatorImage.getWidth() + 20F,
                getHeight() - descriptionLabel.getHeight() - 10F);

        addActor(separatorImage);
    }

    public final void showItem(ShopItemActor item)
    {
        // The label is only attached here, because `reset` detaches it; re-adding an actor that is
        // already a child just keeps it in place.
        addActor(descriptionLabel);
        setTitle(I18nManager.translate(item.name));
        Array<Requirement> requirements = ShopPricing.shopItemRequirements(item);
        // The buy button state is recomputed on every call, so a purchase that changes the
        // requirements is reflected when `showItem` runs again.
        if (ShopPricing.areRequirementsMet(requirements))
            setBuyDisabled(false);
        else
            setBuyDisabled(true);
        setRequirements(requirements);

        Array features = ItemFactory.getFeatures(item);
        // The old feature list is always detached first, so an item without features leaves no
        // stale panel on screen.
        if (hasChild(itemPanel)) itemPanel.remove();
        if (features.size > 0)
        {
            itemPanel = new FeatureList(item);
            // The feature list sits right of the requirements table and is centred on it
            // vertically.
            itemPanel.setPosition(
                    requirementsTable.getX() + requirementsTable.getWidth(),
                    requirementsTable.getY() + requirementsTable.getHeight() / 2F - itemPanel.getHeight()/2F);
            addActor(itemPanel);
        }

        // Descriptions are looked up under the item name plus "_desc".
        descriptionLabel.setText(I18nManager.translate(item.name + "_desc"));
        descriptionLabel.setWrap(true);
        descriptionLabel.setWidth(300);
        // `pack` sizes the label to its wrapped text height, and the width is then forced back to
        // 300 so the wrap width stays fixed.
        descriptionLabel.pack();
        descriptionLabel.setWidth(300);
        // The label's top edge sits 10px below the bar's top and 20px right of the separator. It
        // is repositioned after packing because its height depends on the text.
        descriptionLabel.setPosition(separatorImage.getX() + separatorImage.getWidth() + 20F,
                getHeight() - descriptionLabel.getHeight() - 10F);
    }

    @Override
    public final void reset()
    {
        // Null checks cover calls made before any item was shown, when no table or feature panel
        // exists yet.
        if (requirementsTable != null)
            requirementsTable.remove();
        if (itemPanel != null)
            itemPanel.remove();
        descriptionLabel.remove();
    }

    @Override
    public final void onButtonClicked(LockableButton button)
    {
        // Clicks on a disabled buy button are ignored, so the listener only runs when the
        // requirements are met.
        if (!isBuyDisabled())
            listener.purchase();
    }
}
