/*
 * Callbacks that a FoodItem and FridgeView use to place, remove and consume food and to test drops
 * on the pet and the cauldron. Fridge implements them.
 */
package com.dalbelia.kimmo.e.shelf;

public interface FridgeDropTarget {
    void placeItem(FoodItem item);
    void removeItem(FoodItem item);
    void hideFridge();
    void consumeOne();
    boolean cauldronAccepts();
    void addToCauldron(FoodItem item);
    boolean overlapsCauldron(FoodItem item);
    boolean overlapsPet(FoodItem item);
}
