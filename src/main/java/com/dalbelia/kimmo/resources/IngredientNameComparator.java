package com.dalbelia.kimmo.resources;

import com.dalbelia.kimmo.e.shelf.IngredientItem;
import com.dalbelia.kimmo.proguard.enums.FoodType;

import java.util.Comparator;

/**
 * Same rule as FoodNameComparator. Name order applies, except that pairs mixing vegetable and
 * fruit names are reversed.
 */
final class IngredientNameComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		IngredientItem item1 = (IngredientItem)o1;
		IngredientItem item2 = (IngredientItem)o2;
		
		if((item1.name.contains(FoodType.VEGETABLE.name().toLowerCase()) && item2.name.contains(FoodType.FRUIT.name().toLowerCase())) ||
				(item1.name.contains(FoodType.FRUIT.name().toLowerCase()) && item2.name.contains(FoodType.VEGETABLE.name().toLowerCase()))) {
			return 0 - item1.name.compareTo(item2.name);
		} else {
			return item1.name.compareTo(item2.name);
		}
	}
}
