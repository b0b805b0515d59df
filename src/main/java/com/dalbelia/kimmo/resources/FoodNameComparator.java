package com.dalbelia.kimmo.resources;

import com.dalbelia.kimmo.e.shelf.FoodItem;
import com.dalbelia.kimmo.proguard.enums.FoodType;

import java.util.Comparator;

/**
 * Sorts vegetables first, then fruit, then any other name, each group by name, so "vegetable_a"
 * comes before "fruit_b".
 */
final class FoodNameComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		FoodItem item1 = (FoodItem)o1;
		FoodItem item2 = (FoodItem)o2;
		
		int kind1 = kind(item1.name);
		int kind2 = kind(item2.name);
		if(kind1 != kind2) {
			// Vegetables come before fruit, and both before any other name.
			return kind1 - kind2;
		} else {
			return item1.name.compareTo(item2.name);
		}
	}

	/**
	 * 0 for a vegetable name, 1 for a fruit name, 2 for any other.
	 */
	static int kind(String name) {
		return name.contains(FoodType.VEGETABLE.name().toLowerCase()) ? 0 : name.contains(FoodType.FRUIT.name().toLowerCase()) ? 1 : 2;
	}
}
