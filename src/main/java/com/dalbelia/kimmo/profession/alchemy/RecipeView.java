/*
 * Row of three ingredient images from the kitchen atlas, joined by "+" labels. showRecipe empties
 * the row, and unless the potion is UNKNOWN or has no recipe, fills it and packs it again.
 * PotionDetailPanel then places the rows below by its height.
 */
package com.dalbelia.kimmo.profession.alchemy;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.LayoutTable;

import java.util.Arrays;

final class RecipeView extends LayoutTable {

	private String recipe;
	private String[] ingredients;
	private Image firstIngredient;
	private Image secondIngredient;
	private Image thirdIngredient;

	RecipeView(PotionDetailPanel potionDetailPanel, PotionType potion) {
		super();

		showRecipe(potion);
	}

	final void showRecipe(PotionType potion) {
		clear();
		if (potion == PotionType.UNKNOWN)
			return;

		recipe = potion.getRecipe();
		if (recipe == null || recipe.length() <= 0) return;

		// The recipe is a comma-separated list of region names, sorted with bottles last, so
		// "c,bottle_x,a" becomes a, c, bottle_x. It needs at least three entries, and only the
		// first three are shown.
		ingredients = recipe.split(",");
		Arrays.sort(ingredients, new IngredientComparator(this));

		firstIngredient = new Image(TextureManager.findKitchenRegion(ingredients[0]));
		secondIngredient = new Image(TextureManager.findKitchenRegion(ingredients[1]));
		thirdIngredient = new Image(TextureManager.findKitchenRegion(ingredients[2]));

		add(firstIngredient).width(firstIngredient.getWidth()).height(firstIngredient.getHeight()).padRight(20);
		add(new Label("+", CompatUtils.createLargeLabelStyle(Color.WHITE))).padRight(20);
		add(secondIngredient).width(secondIngredient.getWidth()).height(secondIngredient.getHeight()).padRight(20);
		add(new Label("+", CompatUtils.createLargeLabelStyle(Color.WHITE))).padRight(20);
		add(thirdIngredient).width(thirdIngredient.getWidth()).height(thirdIngredient.getHeight());

		pack();
	}
}
