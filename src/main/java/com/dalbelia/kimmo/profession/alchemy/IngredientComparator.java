package com.dalbelia.kimmo.profession.alchemy;

import java.util.Comparator;

final class IngredientComparator implements Comparator {
	IngredientComparator(RecipeView recipeView) {

    }

	// bottle ingredients go last, the others alphabetically
	@Override
	public final int compare(Object o1, Object o2) {
		String o1_str = (String) o1;
		String o2_str = (String) o2;
		// Two bottles, like two other names, keep alphabetical order.
		return o1_str.contains("bottle") && !o2_str.contains("bottle") ? 1 :
				o2_str.contains("bottle") && !o1_str.contains("bottle") ? -1 :
						o1_str.compareTo(o2_str);
	}
}
