package com.dalbelia.kimmo.profession.alchemy;

import java.util.Comparator;

final class IngredientComparator implements Comparator {
	IngredientComparator(RecipeView recipeView) {

    }

	// bottle ingredients go last, the others alphabetically
	@Override
	public final int compare(Object o1, Object o2) {
		String first = (String) o1;
		String second = (String) o2;
		// Two bottles, like two other names, keep alphabetical order.
		return first.contains("bottle") && !second.contains("bottle") ? 1 :
				second.contains("bottle") && !first.contains("bottle") ? -1 :
						first.compareTo(second);
	}
}
