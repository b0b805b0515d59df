/*
 * Shop screen that joins a two-page item pager (food, bottles), a status bar and a
 * `ShopInfoPanel`. Selecting an item moves a highlight pointer onto it, fills the info panel and
 * shows the item's requirements in the status bar. A purchase checks affordability, spends coins,
 * adds one unit to the inventory, then refreshes the panel, the item's count and the coin display.
 * Switching pages clears the panel and selects that page's first item. The constructor must build
 * the panel and status bar before its final call to `onItemSelected`.
 */
package com.dalbelia.kimmo.l.shop;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.l.shop.items.BottlePage;
import com.dalbelia.kimmo.l.shop.items.FoodPage;
import com.dalbelia.kimmo.l.shop.items.ShopItemActor;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.UiAnimationType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.InventoryManager;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.ui.AnimatedScreen;
import com.dalbelia.kimmo.ui.ShoppingShelf;
import com.dalbelia.kimmo.ui.StatusTable;
import com.dalbelia.kimmo.widget.SwatchPager;
import com.dalbelia.kimmo.widget.PageListener;

public final class ShopScreen extends AnimatedScreen implements PageListener, PurchaseListener,
        ItemSelectListener
{
    private SwatchPager dotScroll;
    private ShoppingShelf itemScroll;
    private Image pointer;
    private StatusTable tabBar;
    private ShopInfoPanel infoPanel;
    /**
     * Item whose details are shown and that `purchase` buys; set by every `onItemSelected`.
     */
    private ShopItemActor selectedItem;
    /**
     * Index of the page last handled by `onPageSelected`; 0 is food, 1 is bottles.
     */
    private int currentTab;
    private FoodPage foodPage;
    private BottlePage bottlePage;

    public ShopScreen()
    {
        super(UiType.SHOP);

        setBackground(new TextureRegionDrawable(TextureManager.findUiRegion("pixel_black_a70")));

        currentTab = 0;

        pointer = new Image(TextureManager.findUiRegion("pointer"));

        tabBar = new StatusTable(UiType.SHOP, true);

        infoPanel = new ShopInfoPanel(this);

        foodPage = new FoodPage(this);
        bottlePage = new BottlePage(this);

        itemScroll = new ShoppingShelf();

        dotScroll = new SwatchPager(CompatUtils.createToggleButtonStyle("dot_scrollpanel_unselected",
                "dot_scrollpanel_selected"));
        // The pager takes the shelf's size and starts 20px below it, then slides up over 0.3s. Its
        // target y is half the total height minus half its own height minus 5, which centres it
        // 5px low.
        dotScroll.setSize(itemScroll.getWidth(), itemScroll.getHeight());
        dotScroll.setPosition(itemScroll.getX(), itemScroll.getY() - 20F);
        dotScroll.addAction(Actions.sequence(Actions.moveTo(0, KimmoGame.totalHeight/2F - dotScroll.getHeight()/2F - 5F, 0.3F,
                Interpolation.pow3Out)));
        // The order of `addPage` fixes the indices `onPageSelected` relies on: food is 0 and
        // bottles are 1.
        dotScroll.addPage(foodPage);
        dotScroll.addPage(bottlePage);
        dotScroll.setPageListener(this);

        addActor(tabBar);
        addActor(itemScroll);
        addActor(dotScroll);
        addActor(infoPanel);

        setMainTable(tabBar);
        attachSideActor(infoPanel);

        // Runs last, because `onItemSelected` needs `infoPanel`, `tabBar` and `pointer` already
        // built; the screen opens with the first food item selected.
        onItemSelected(foodPage.getFirstItem());
    }

    @Override
    public final void animate(UiAnimationType type, float duration)
    {
        super.animate(type, duration);
        // Only HIDE adds extra motion, sliding the pager below the screen and the shelf out. Every
        // other type gets just the base animation.
        switch (type)
        {
            case HIDE:
                dotScroll.addAction(Actions.sequence(
                        Actions.moveTo(0, -dotScroll.getHeight(), 0.3F, Interpolation.pow3Out)));
                itemScroll.slideOut();
                break;
        }
    }

    @Override
    public final void onItemSelected(ShopItemActor item)
    {
        selectedItem = item;

        // The pointer is centred in the item's local coordinates. Adding it to the new item
        // detaches it from the previously selected one, since a libGDX actor has one parent.
        pointer.setPosition(item.getWidth() / 2F - pointer.getWidth() / 2F,
                item.getHeight() / 2F - pointer.getHeight() / 2F);
        item.addActor(pointer);
        // Sending the pointer to the back draws it behind the item's image and count label.
        pointer.toBack();

        infoPanel.showItem(item);
        tabBar.setRequirements(ShopPricing.shopItemRequirements(selectedItem));
    }

    @Override
    public final void purchase()
    {
        // A null selection means nothing has been selected yet, so the call does nothing.
        if (selectedItem != null)
        {
            long price = ShopPricing.shopItemPrice(selectedItem);
            // Food goes into the food inventory and bottles into ingredients. Any other item type
            // spends nothing, but the refresh below still runs.
            switch (selectedItem.itemType)
            {
                case FOOD:
                    // A click sound plays only when the coins are actually spent; an unaffordable
                    // purchase is silent and changes nothing.
                    if (CoinsManager.canAfford(price))
                    {
                        SoundManager.playButtonClick();
                        CoinsManager.spendCoins(price);
                        InventoryManager.addFood(selectedItem.name, 1);
                    }
                    break;

                case BOTTLE:
                    if (CoinsManager.canAfford(price))
                    {
                        SoundManager.playButtonClick();
                        CoinsManager.spendCoins(price);
                        InventoryManager.addIngredient(selectedItem.name, 1);
                    }
                    break;
            }

            // The display is refreshed even when nothing was bought. Re-running `showItem`
            // recomputes the requirements and buy state after the coin balance changed.
            infoPanel.showItem(selectedItem);
            selectedItem.refreshCount();
            tabBar.layoutCoins();
        }
    }

    @Override
    public final void onPageSelected(int tab)
    {
        // Selecting the page that is already current does nothing, so a repeated call with the
        // same index does not reset the panel.
        if (tab != currentTab)
        {
            currentTab = tab;
            infoPanel.reset();
            pointer.remove();

            // Index 1 selects the bottle page; every other index falls back to the food page.
            if (tab == 1)
                onItemSelected(bottlePage.getFirstItem());
            else
                onItemSelected(foodPage.getFirstItem());
        }
    }

    public final void setPage(int page)
    {
        // Scrolls the pager first, then applies the selection logic directly; the `currentTab`
        // guard turns a second call for the same page into a no-op.
        dotScroll.scrollToPage(page);
        onPageSelected(page);
    }
}
