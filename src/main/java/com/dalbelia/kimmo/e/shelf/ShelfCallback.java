package com.dalbelia.kimmo.e.shelf;

/**
 * Callbacks an IngredientItem uses to hand a dropped ingredient to its target.
 */
public interface ShelfCallback {
    boolean overlapsItem(IngredientItem item);
    boolean canConsume();
    void consumeItem(IngredientItem item);
}
