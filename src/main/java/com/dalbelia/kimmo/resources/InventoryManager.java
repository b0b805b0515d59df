/*
 * Tracks how many of each food and ingredient the pet owns, reading and writing the count maps
 * held in the pet's state object. init must run first with the pet, and every method then goes
 * through the shared instance. The add methods create or increase an entry. The remove methods
 * take one away and drop the key instead of storing zero. The sorted getters copy each entry into
 * an item object and order them vegetables, then fruit, then other names. getFoodPrice turns a
 * name into one of three prices.
 */
package com.dalbelia.kimmo.resources;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Sort;
import com.dalbelia.kimmo.e.shelf.FoodItem;
import com.dalbelia.kimmo.e.shelf.IngredientItem;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.proguard.state.PetState;

public final class InventoryManager {
	
	private static InventoryManager instance;

	private PetState petState;

	private FoodNameComparator foodSorter;
	private IngredientNameComparator ingredientSorter;

	private InventoryManager(PetBase pet) {
		this.petState = pet.getPetState();

		this.foodSorter = new FoodNameComparator();
		this.ingredientSorter = new IngredientNameComparator();
	}

	public static void init(PetBase pet) {
		instance = new InventoryManager(pet);
	}

	public static void addFood(String name, int count) {
		if(instance.petState.ownedFood.get(name) == null) {
			instance.petState.ownedFood.put(name, count);
		} else {
			// Adds to the stored count; for example 2 owned plus a count of 3 stores 5.
			instance.petState.ownedFood.put(name, instance.petState.ownedFood.get(name) + count);
		}
	}
	
	public static void addIngredient(String name, int count) {
		if(instance.petState.ownedIngredients.get(name) == null) {
			instance.petState.ownedIngredients.put(name, count);
		} else {
			instance.petState.ownedIngredients.put(name, instance.petState.ownedIngredients.get(name) + count);
		}
	}
	
	public static int getFoodCount(String name) {
		return (instance.petState.ownedFood.get(name) == null 
				? 0 : instance.petState.ownedFood.get(name));
	}
	
	public static int getIngredientCount(String name) {
		return (instance.petState.ownedIngredients.get(name) == null 
				? 0 : instance.petState.ownedIngredients.get(name));
	}

	public static void removeFood(String name) {
		if(instance.petState.ownedFood.get(name) != null) {
			// Above 1 the count drops by one; at 1 or less the key is removed, so getFoodCount
			// then reports 0 and getFoodKindCount shrinks by one.
			if(instance.petState.ownedFood.get(name) > 1) {
				instance.petState.ownedFood.put(name, instance.petState.ownedFood.get(name) - 1);
			} else {
				instance.petState.ownedFood.remove(name);
			}
		}
	}

	public static void removeIngredient(String name) {
		if(instance.petState.ownedIngredients.get(name) != null) {
			if(instance.petState.ownedIngredients.get(name) > 1) {
				instance.petState.ownedIngredients.put(name, instance.petState.ownedIngredients.get(name) - 1);
			} else {
				instance.petState.ownedIngredients.remove(name);
			}
		}
	}

	public static int getFoodKindCount() {
		// Number of distinct food names with an entry, not the sum of their counts.
		return instance.petState.ownedFood.size;
	}

	public static int getIngredientKindCount() {
		return instance.petState.ownedIngredients.size;
	}

	public static Array<FoodItem> getSortedFood() {
		Array<FoodItem> list = new Array<FoodItem>(instance.petState.ownedFood.size);

		// Each call builds a fresh list holding the counts as they stand now, so later changes to
		// the inventory do not show in a list already returned.
		for(String name : instance.petState.ownedFood.keys()) {
			list.add(new FoodItem(name, instance.petState.ownedFood.get(name)));
		}

		Sort.instance().sort(list, instance.foodSorter);

		return list;
	}

	public static Array<IngredientItem> getSortedIngredients() {
		Array<IngredientItem> list = new Array<IngredientItem>(instance.petState.ownedIngredients.size);

		for(String name : instance.petState.ownedIngredients.keys()) {
			list.add(new IngredientItem(name, instance.petState.ownedIngredients.get(name)));
		}

		Sort.instance().sort(list, instance.ingredientSorter);

		return list;
	}

	/**
	 * Base price 20 is multiplied by the bracket of parseVersion(name): below 3 gives 20, 3 to 5 gives 40,
	 * 6 and above gives 60.
	 */
	public static int getFoodPrice(String name) {
		int multiplier = 1;
		int price = 20;

		// The price depends only on the number parseVersion returns for the name; for example a
		// result of 7 fails both tests below, so the multiplier is 3 and the price is 60, and any
		// negative result counts as below 3.
		int position = CompatUtils.parseVersion(name);

		if(position < 3) {
			multiplier = 1;
		}
		else if(position >= 3 && position < 6) {
			multiplier = 2;
		}
		else {
			multiplier = 3;
		}

		return multiplier * price;
	}
}
