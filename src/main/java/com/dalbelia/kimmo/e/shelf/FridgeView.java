/*
 * Pop-out fridge panel that pages through the food inventory one item at a time. show loads the
 * sorted food list, places the first item through the drop target, and adds the arrow buttons only
 * when there is more than one kind. The arrow listeners change selectedIndex and call
 * selectCurrent. After each feed or cauldron drop, consumeCurrent reduces the inventory and either
 * sends the item home with a lower count or drops that kind and reloads. refreshLabels draws a
 * count, or, with nothing selected, a plus icon over a panel-wide area whose tap opens the shop.
 */
package com.dalbelia.kimmo.e.shelf;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.resources.InventoryManager;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.LayoutTable;

/** Fridge that pops out when clicked. */
public final class FridgeView extends LayoutTable {

    /**
     * Index in items of the item on show. The Next and Prev listeners change it and wrap at both
     * ends.
     */
    int selectedIndex;
    /**
     * Filled by show from InventoryManager; it stays null until the first show that finds food.
     */
    Array<FoodItem> items;

    private ImageButton prevButton;
    private ImageButton nextButton;
    
    private FoodItem currentItem;
    private Label countLabel;
    private Image plusIcon;
    private Label emptyTapArea;    

    private FridgeDropTarget dropTarget;

    public FridgeView(FridgeDropTarget dropTarget) {
        super();
        this.dropTarget = dropTarget;
        Image bg = new Image(TextureManager.findUiRegion("haze"));
        // The panel takes the background image's size, and the arrows are placed against it.
        setWidth(bg.getWidth());
        setHeight(bg.getHeight());
        addActor(bg);
        
        // Previous button.
        prevButton = new ImageButton(CompatUtils.createButtonStyle(TextureManager.findUiRegion("btn_arrow_left")));
        prevButton.addListener(new PrevButtonListener(this));
        prevButton.setY(getHeight() / 2f - prevButton.getHeight() / 2f);
        
        // Next Button.
        nextButton = new ImageButton(CompatUtils.createButtonStyle(TextureManager.findUiRegion("btn_arrow_right")));
        nextButton.addListener(new NextButtonListener(this));
        // The buttons are only built here; show adds them when there is more than one kind.
        nextButton.setX(getWidth() - nextButton.getWidth());
        nextButton.setY(getHeight() / 2f - nextButton.getHeight() / 2f);

    }

    final void show() {
        // With no food kinds, the list, index and current item are left as they were.
        if (InventoryManager.getFoodKindCount() > 0) {
            selectedIndex = 0;
            items = InventoryManager.getSortedFood();
            currentItem = items.first();
            dropTarget.placeItem(currentItem);
        }
        if (items != null && items.size > 1) {
            addActor(prevButton);
            addActor(nextButton);
        } else {
            removeActor(prevButton);
            removeActor(nextButton);
        }

        refreshLabels();
    }

    final void hide() {
        if (currentItem != null) {
            dropTarget.removeItem(currentItem);
        }
        currentItem = null;
    }

    final void consumeCurrent() {
        // The inventory is reduced before the shown count changes.
        InventoryManager.removeFood(currentItem.name);
        // With more than one left, the item goes home and its count drops by one. After show or
        // selectCurrent, items.get(selectedIndex) is currentItem.
        if (currentItem.count > 1) {
            currentItem.returnToHome();
            items.get(selectedIndex).count--;
            refreshLabels();
        } else {
            // On the last unit the kind is removed by identity. If other kinds remain, show
            // reloads from the inventory and starts again at index 0; otherwise hideFridge closes
            // the view and clears currentItem.
            items.removeValue(currentItem, false);
            if (items.size > 0) {
                dropTarget.removeItem(currentItem);
                show();
            } else {
                dropTarget.hideFridge();
            }
        }
    }
    
    final void selectCurrent() {
    	// The previous item leaves the place before the newly selected one is placed at home.
    	dropTarget.removeItem(currentItem);
        currentItem = items.get(selectedIndex);
        dropTarget.placeItem(currentItem);
        refreshLabels();
    }

    private void refreshLabels() {
        // Old labels are removed before new ones are made, so repeated calls do not stack them.
        // The icon and the tap area are always created together.
        if (plusIcon != null) {
            removeActor(plusIcon);
            removeActor(emptyTapArea);
        }
        if (countLabel != null) {
            removeActor(countLabel);
        }
        if (currentItem != null) {
            countLabel = new Label("x " + currentItem.count,
            		 CompatUtils.createLargeLabelStyle(Color.BLACK));
            countLabel.setX(getWidth() / 2f - countLabel.getWidth() / 2f);
            // The count sits 1.5 label heights below the centre, under the item.
            countLabel.setY(getHeight() / 2f - 1.5f * countLabel.getHeight());
            addActor(countLabel);
        } else {
            // Show an add icon to prompt the user to open the shop.
            plusIcon = new Image(TextureManager.findUiRegion("icon_plus"));
            plusIcon.setX(getWidth() / 2f - plusIcon.getWidth() / 2f);
            plusIcon.setY(getHeight() / 2f - plusIcon.getHeight() / 2f);
            addActor(plusIcon);

            // Make this whole area open the shop when tapped.
            emptyTapArea = new Label("", CompatUtils.createLargeLabelStyle(Color.BLACK));
            emptyTapArea.setWidth(getWidth());
            emptyTapArea.setHeight(getHeight());
            emptyTapArea.addListener(new ShopButtonListener(this));
            addActor(emptyTapArea);
        }
    }

}
