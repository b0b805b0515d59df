/*
 * Loads and hands out the home-screen graphics: the UI, kitchen and pet atlases, plus single
 * furniture and background textures whose file paths are built from enum names and a variation
 * number. init stores the AssetManager and a linear-filter texture parameter. loadAtlases only
 * queues the three atlases, so the asset manager must finish loading before assignAtlases fetches
 * the UI and kitchen atlases and filters their textures. Furniture and backgrounds are loaded one
 * at a time with a blocking finish, fetched as new TextureRegions, and unloaded by the same paths.
 * The kitchen getters pick atlas regions by name and sort them.
 */
package com.dalbelia.kimmo.resources;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Sort;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;

public final class TextureManager {
	
	private static TextureManager instance;
	
	private AssetManager assetManager;
	/**
	 * Shared by every furniture and background load, so those textures get linear filtering as
	 * they load, as assignAtlases gives the atlas textures afterwards.
	 */
	private TextureParameter textureParameter;
	
	private TextureAtlas uiAtlas;
	private TextureAtlas kitchenAtlas;
	/**
	 * Remembers which pet atlas was queued so getPetAtlas can fetch the same path later.
	 */
	private String petAtlasPath;
	
	private TextureManager(AssetManager assetManager) {
		this.assetManager = assetManager;
		
		this.textureParameter = new TextureParameter();
		this.textureParameter.minFilter = TextureFilter.Linear;
		this.textureParameter.magFilter = TextureFilter.Linear;
	}
	
	public static void init(AssetManager assetManager) {
		instance = new TextureManager(assetManager);
	}
	
	public static void loadAtlases(boolean isAdult) {
		instance.assetManager.load("images/ui.atlas", TextureAtlas.class);
		instance.assetManager.load("images/kitchen.atlas", TextureAtlas.class);
		// The adult flag picks the pet atlas; a later call with the other value replaces the
		// remembered path.
		instance.petAtlasPath = isAdult ? "images/pet/fox-adult.atlas" : "images/pet/fox-baby.atlas";
		instance.assetManager.load(instance.petAtlasPath, TextureAtlas.class);
	}
	
	public static void assignAtlases() {
		instance.uiAtlas = instance.assetManager.get("images/ui.atlas");
		for(Texture texture : instance.uiAtlas.getTextures()) {
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		instance.kitchenAtlas = instance.assetManager.get("images/kitchen.atlas");
		for(Texture texture : instance.kitchenAtlas.getTextures()) {
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
	}
	
	public static TextureRegion getBackgroundRegion(PlaceType placeType, int variation, PlaceObjectType surfaceType) {
		// Each call wraps the whole loaded texture in a new TextureRegion; the background must
		// already be loaded through loadFurniture with WALL or FLOOR, since AssetManager.get fails
		// for a path that is not loaded.
		return new TextureRegion((Texture)instance.assetManager.get(getBackgroundPath(placeType, variation, surfaceType)));
	}
	
	public static TextureAtlas getPetAtlas() {
		// Fetched from the asset manager on each call, unlike the kitchen atlas, which is stored
		// once by assignAtlases.
		return instance.assetManager.get(instance.petAtlasPath, TextureAtlas.class);
	}
	
	public static TextureAtlas getUiAtlas() {
		return instance.assetManager.get("images/ui.atlas", TextureAtlas.class);
	}
	
	public static void unloadFurniture(PlaceObjectType type, int variation) {
		String path = getFurniturePath(type, variation);
		// These checks make the call do nothing before init or when the texture is not loaded.
		if(instance != null && instance.assetManager != null 
				&& instance.assetManager.isLoaded(path)) {			
			instance.assetManager.unload(path);
			// Beds and baths loaded their front texture together with the main one.
			if(type == PlaceObjectType.BED || type == PlaceObjectType.BATH) {
				instance.assetManager.unload(getFurnitureFrontPath(type, variation));
			}
		}
	}
	
	public static void unloadBackground(PlaceType place, PlaceObjectType type, int variation) {
		if(instance != null && instance.assetManager != null
				&& instance.assetManager.isLoaded(getBackgroundPath(place, variation, type))) {
			instance.assetManager.unload(getBackgroundPath(place, variation, type));
		}
	}
	
	public static void loadFurniture(PlaceType place, PlaceObjectType type, int variation) {
		if(type == PlaceObjectType.WALL || type == PlaceObjectType.FLOOR) {
			// Walls and floors use the background path built from place, variation and surface; an
			// already loaded texture is not queued again.
			if(!instance.assetManager.isLoaded(getBackgroundPath(place, variation, type), Texture.class)) {
				instance.assetManager.load(getBackgroundPath(place, variation, type), 
						Texture.class, instance.textureParameter);
				// finishLoading blocks until everything queued is loaded, so the texture can be
				// fetched as soon as this returns.
				instance.assetManager.finishLoading();
			}
		} else {
			String path = getFurniturePath(type, variation);
			// Only the main texture is checked, so when it is already loaded the front texture is
			// not queued either.
			if(!instance.assetManager.isLoaded(path, Texture.class)) {			
				instance.assetManager.load(path, Texture.class, instance.textureParameter);
				// Beds and baths queue their front texture as well, so both finish in the same
				// blocking call.
				if(type == PlaceObjectType.BED || type == PlaceObjectType.BATH) {
					String frontPath = getFurnitureFrontPath(type, variation);
					instance.assetManager.load(frontPath, Texture.class, instance.textureParameter);
				}
				instance.assetManager.finishLoading();
			}
		}
	}
	
	public static TextureRegion getFurnitureRegion(PlaceObjectType type, int variation) {
		String path = getFurniturePath(type, variation);
		return new TextureRegion((Texture)instance.assetManager.get(path));
	}
	
	public static TextureRegion getFurnitureFrontRegion(PlaceObjectType type, int variation) {
		String path = getFurnitureFrontPath(type, variation);
		return new TextureRegion((Texture)instance.assetManager.get(path));
	}
	
	public static AtlasRegion findKitchenRegion(String path) {
		return instance.kitchenAtlas.findRegion(path);
	}
	
	public static AtlasRegion findKitchenRegionAlt(String path) {
		return instance.kitchenAtlas.findRegion(path);
	}
	
	public static Array<AtlasRegion> getPotionRegions() {
		Array<AtlasRegion> regions = new Array<AtlasRegion>();
		// Keeps every region whose name contains "potion", then orders them by the id of their
		// potion type rather than by name.
		for(AtlasRegion region : instance.kitchenAtlas.getRegions()) {
			if(region.name.contains("potion")) {
				regions.add(region);
			}
		}
		
		Sort.instance().sort(regions, new AtlasRegionIdComparator());
		
		return regions;
	}
	
	public static AtlasRegion findUiRegion(String path) {
		return instance.uiAtlas.findRegion(path);
	}
	
	public static Array<AtlasRegion> findUiRegions(String path) {
		return instance.uiAtlas.findRegions(path);
	}
	
	public static Array<AtlasRegion> getVegetableRegions() {
		Array<AtlasRegion> regions = new Array<AtlasRegion>();
		for(AtlasRegion region : instance.kitchenAtlas.getRegions()) {
			// A substring test, so any region with "vegetable" anywhere in its name is included
			// before the alphabetical sort.
			if(region.name.contains("vegetable")) {
				regions.add(region);
			}
		}
		
		Sort.instance().sort(regions, new AtlasRegionNameComparator());
		
		return regions;
	}
	
	public static Array<AtlasRegion> getFruitRegions() {
		Array<AtlasRegion> regions = new Array<AtlasRegion>();
		for(AtlasRegion region : instance.kitchenAtlas.getRegions()) {
			if(region.name.contains("fruit")) {
				regions.add(region);
			}
		}
		
		Sort.instance().sort(regions, new AtlasRegionNameComparator());
		
		return regions;
	}
	
	public static Array<AtlasRegion> getBottleRegions() {
		Array<AtlasRegion> regions = new Array<AtlasRegion>();
		for(AtlasRegion region : instance.kitchenAtlas.getRegions()) {
			if(region.name.contains("bottle") && 
					!region.name.equals("bottle_v03") && !region.name.equals("bottle_all")) {
				regions.add(region);
			}
		}
		
		Sort.instance().sort(regions, new AtlasRegionNameComparator());
		
		return regions;
	}
	
	
	
	//- Helper methods
	
	private static String getFurnitureName(PlaceObjectType type, int variation) {
		// For BED this gives "bed_v" followed by the text from twoDigits(variation).
		return type.name().toLowerCase() + "_v" + CompatUtils.twoDigits(variation);
	}
	
	/**
	 * The front texture path built below differs from this one only by "_front" before the ".png"
	 * extension.
	 */
	private static String getFurniturePath(PlaceObjectType type, int variation) {
		return "images/furniture/" + getFurnitureName(type, variation) + ".png";
	}
	
	private static String getFurnitureFrontPath(PlaceObjectType type, int variation) {
		return "images/furniture/" + getFurnitureName(type, variation) + "_front.png";
	}
	
	private static String getBackgroundPath(PlaceType placeType, int variation, PlaceObjectType surfaceType) {
		// Yields "images/backgrounds/<place>_v<twoDigits(variation)>_<surface>.png", with both enum
		// names in lower case.
		return "images/backgrounds/" + placeType.name().toLowerCase() + "_v" + CompatUtils.twoDigits(variation) 
				+ "_" + surfaceType.name().toLowerCase() + ".png";
	}
}
