/*
 * Kitchen fridge that pops out a FridgeView and acts as the FridgeDropTarget for its food items. A
 * tap toggles the view. The view asks the fridge to place and remove the current FoodItem in the
 * place. The item's drag listener calls back here to feed the pet or pass the item to the
 * cauldron. The cauldron methods cast the context to KitchenPlace, so the fridge must be in one.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.place.room.KitchenPlace;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;

/** Fridge kitchen object, contains food items. */
public final class Fridge extends HintedItem implements FridgeDropTarget {

    protected FridgeView fridgeView;

    public Fridge(Place context) {
        super(context, PlaceObjectType.FRIDGE, true);
        fridgeView = new FridgeView(this);
        fridgeView.setX(getWidth() / 2f - fridgeView.getWidth() / 2f);
        fridgeView.setY(getHeight() / 2f - fridgeView.getHeight() / 2f);
        addTapListener(new FridgeClickListener(this));
    }

    public final void showFridge() {
        fridgeView.show();
        addActor(fridgeView);
    }

    @Override
    public final void hideFridge() {
        fridgeView.hide();
        removeActor(fridgeView);
    }

    @Override
    public final void placeItem(FoodItem item) {
        // The home is the view's centre in place coordinates: this fridge's position plus the
        // view's offset. The item is centred horizontally, and its bottom sits a quarter of its
        // height below the centre; with a view centre at y 200 and an 80-high item, home y is 180.
        item.setHomePosition(new Vector2(getX() + fridgeView.getX() + fridgeView.getWidth() / 2f - item.getWidth() / 2f,
                getY() + fridgeView.getY() + fridgeView.getHeight() / 2f - item.getHeight() / 4f));
        item.setDropTarget(this);

        // The item is added to the place rather than to this fridge, which is why the home
        // position above adds the fridge's own x and y.
        getContext().addActor(item);
    }

    @Override
    public final void removeItem(FoodItem item) {
        item.remove();
    }

    /* CALLBACKS */

    @Override
    public final void consumeOne() {
        fridgeView.consumeCurrent();
    }

    @Override
    public final void addToCauldron(FoodItem item) {
        // The inventory is reduced first. The dropped item still holds its name even if
        // consumeCurrent swaps the view's current item.
        fridgeView.consumeCurrent();
        ((KitchenPlace) getContext()).cauldron.addIngredient(item.name);
    }

    @Override
    public final boolean overlapsCauldron(FoodItem item) {
        // Tests the item's bounds against the cauldron's bounds.
        return Intersector.overlaps(item.getBounds(),
                ((KitchenPlace) getContext()).cauldron.getBounds());
    }

    @Override
    public final boolean overlapsPet(FoodItem item) {
        return PetController.overlaps(item.getBounds());
    }

    @Override
    public final boolean cauldronAccepts() {
        return ((KitchenPlace) getContext()).cauldron.canAddIngredient();
    }
}
