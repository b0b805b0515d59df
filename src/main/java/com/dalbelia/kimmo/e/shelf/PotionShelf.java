package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.place.room.KitchenPlace;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.resources.InventoryManager;

/** Potion shelf kitchen object, holds the owned ingredients. */
public final class PotionShelf extends HintedItem implements ShelfCallback {

    /**
     * Null while the shelf is closed.
     */
    Array<IngredientItem> items;

    public PotionShelf(Place context) {
        super(context, PlaceObjectType.POTIONS_SHELF, true);
        addTapListener(new PotionShelfClickListener(this));
    }

    final void open() {
        items = InventoryManager.getSortedIngredients();
        for (int i = 0; i < items.size; i++) {
            IngredientItem item = items.get(i);
            // Set side by side from the shelf's left edge, at half its height. The items live in
            // the place, like the fridge's food, so they can be dragged to the cauldron.
            item.setHomePosition(new Vector2(getX() + i * item.getWidth(), getY() + getHeight() / 2f));
            item.setDropTarget(this);
            getContext().addActor(item);
        }
    }

    public final void close() {
        if (items == null) return;
        for (IngredientItem item : items) {
            item.remove();
        }
        items = null;
    }

    /* CALLBACKS */

    @Override
    public final boolean overlapsItem(IngredientItem item) {
        return Intersector.overlaps(item.getBounds(),
                ((KitchenPlace) getContext()).cauldron.getBounds());
    }

    @Override
    public final boolean canConsume() {
        return ((KitchenPlace) getContext()).cauldron.canAddIngredient();
    }

    @Override
    public final void consumeItem(IngredientItem item) {
        InventoryManager.removeIngredient(item.name);
        ((KitchenPlace) getContext()).cauldron.addIngredient(item.name);

        // The last unit leaves the shelf; otherwise the item goes back to its place.
        if (--item.count > 0) {
            item.returnToHome();
        } else {
            item.remove();
        }
    }
}
