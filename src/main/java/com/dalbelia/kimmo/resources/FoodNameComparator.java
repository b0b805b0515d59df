package com.dalbelia.kimmo.resources;

import com.dalbelia.kimmo.e.shelf.FoodItem;
import com.dalbelia.kimmo.proguard.enums.FoodType;

import java.util.Comparator;

/**
 * Sorts by name, except that a vegetable/fruit pair is reversed, so "vegetable_a" comes before
 * "fruit_b".
 */
final class FoodNameComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		FoodItem item1 = (FoodItem)o1;
		FoodItem item2 = (FoodItem)o2;
		
		if((item1.name.contains(FoodType.VEGETABLE.name().toLowerCase()) && item2.name.contains(FoodType.FRUIT.name().toLowerCase())) ||
				(item1.name.contains(FoodType.FRUIT.name().toLowerCase()) && item2.name.contains(FoodType.VEGETABLE.name().toLowerCase()))) {
			// Negating the result turns the usual order around for pairs that mix vegetable and
			// fruit.
			return 0 - item1.name.compareTo(item2.name);
		} else {
			return item1.name.compareTo(item2.name);
		}
	}
}
