/*
 * Maps a shop item to its feature list and owned count by switching on the item's type and asking
 * InventoryManager. Food items get one feature carrying the food price, and other types get an
 * empty list. Food counts come from owned food and bottle counts from owned ingredients, while
 * every other type reports 0.
 */
package com.dalbelia.kimmo.resources;

import android.location.Location;

import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.l.shop.items.ShopItemActor;
import com.dalbelia.kimmo.proguard.Feature;
import com.dalbelia.kimmo.proguard.enums.FeatureType;

import java.util.Date;
import java.util.Set;

@Deprecated
public class ItemFactory {

	public ItemFactory(Date date, int count, Set<String> palette, boolean flag, Location location) {
	}

	public static Array<Feature> getFeatures(ShopItemActor item) {
		Array<Feature> features;

		switch (item.itemType) {
		case FOOD:
			features = new Array<Feature>(); 
			features.add(new Feature(InventoryManager.getFoodPrice(item.name), FeatureType.FOOD));
			break;
		default:
			features = new Array<Feature>();
		}

		return features;
	}

	public static int getOwnedCount(ShopItemActor item) {
		int count = 0;

		switch (item.itemType) {
		case FOOD:
			count = InventoryManager.getFoodCount(item.name);
			break;
		case BOTTLE:
			count = InventoryManager.getIngredientCount(item.name);
			break;
		}

		return count;
	}

}
