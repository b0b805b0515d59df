package com.dalbelia.kimmo.resources;

import com.dalbelia.kimmo.e.shelf.IngredientItem;
import com.dalbelia.kimmo.proguard.enums.FoodType;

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
		
		int kind1 = item1.name.contains(FoodType.VEGETABLE.name().toLowerCase()) ? 0 : item1.name.contains(FoodType.FRUIT.name().toLowerCase()) ? 1 : 2;
		int kind2 = item2.name.contains(FoodType.VEGETABLE.name().toLowerCase()) ? 0 : item2.name.contains(FoodType.FRUIT.name().toLowerCase()) ? 1 : 2;
		if(kind1 != kind2) {
			return kind1 - kind2;
		} else {
			return item1.name.compareTo(item2.name);
		}
	}
}
