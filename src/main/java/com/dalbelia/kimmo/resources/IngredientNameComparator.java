package com.dalbelia.kimmo.resources;

import com.dalbelia.kimmo.e.shelf.IngredientItem;

import java.util.Comparator;

/**
 * Same rule as FoodNameComparator: vegetables, then fruit, then any other name, each group in name
 * order.
 */
final class IngredientNameComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		IngredientItem item1 = (IngredientItem)o1;
		IngredientItem item2 = (IngredientItem)o2;
		
		int kind1 = FoodNameComparator.kind(item1.name);
		int kind2 = FoodNameComparator.kind(item2.name);
		if(kind1 != kind2) {
			return kind1 - kind2;
		} else {
			return item1.name.compareTo(item2.name);
		}
	}
}
