/*
 * Keeps one current texture atlas for the running mini-game, behind static methods that share a
 * single instance. init must run first: it stores the AssetManager and sets an empty atlas, so
 * region lookups made before any mini-game loads go to an empty atlas rather than to null.
 * loadMiniGame looks up the type's path in the static table filled at class load, blocks until the
 * asset manager finishes, then swaps in the loaded atlas and sets linear filtering on its
 * textures. clearAll empties the asset manager and disposes the current atlas.
 */
package com.dalbelia.kimmo.resources;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;

public final class AtlasManager {
	
	private static AtlasManager instance;
	/**
	 * Maps each mini-game type to its atlas file; filled once by the static block at the bottom,
	 * so a type with no entry gives a null path to the load and get calls.
	 */
	private static final ObjectMap<MiniGameType, String> atlasPaths = new ObjectMap<MiniGameType, String>();
	
	private AssetManager assetManager;
	private TextureAtlas atlas;
	
	private AtlasManager(AssetManager assetManager) {
		this.assetManager = assetManager;
	}
	
	public static void init(AssetManager assetManager) {
		instance = new AtlasManager(assetManager);
		instance.atlas = new TextureAtlas();
	}
	
	public static void loadMiniGame(MiniGameType type) {
		//Load atlas asset
		instance.assetManager.load(atlasPaths.get(type), TextureAtlas.class);
		
		//Load immediately
		instance.assetManager.finishLoading();
		
		// The blocking finishLoading call just above ensures the atlas is loaded by the time get
		// fetches it by the same path.
		instance.atlas = instance.assetManager.get(atlasPaths.get(type));
		//Apply texture filter
		for(Texture texture : instance.atlas.getTextures()) {
			// Linear min and mag filtering keeps the atlas textures smooth when they are drawn
			// scaled.
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
	}
		
	public static void clearAll() {
		// The null checks let this run before init has been called without throwing.
		if(instance != null) {
			if(instance.assetManager != null)
				instance.assetManager.clear();
			if(instance.atlas != null)
				instance.atlas.dispose();
		}
	}
	
	public static AtlasRegion findRegion(String path) {
		return instance.atlas.findRegion(path);
	}
	
	public static Array<AtlasRegion> findRegions(String path) {
		return instance.atlas.findRegions(path);
	}
	
	public static TextureAtlas getAtlas() {
		return instance.atlas;
	}
	
	private static final void addAtlasPath(MiniGameType type, String path) {
		atlasPaths.put(type, path);
	}
	
	//Add the paths of all assets
	static {
		addAtlasPath(MiniGameType.SPIKES, "images/minigames/spikes.atlas");
		addAtlasPath(MiniGameType.CLOUDS, "images/minigames/clouds.atlas");
		addAtlasPath(MiniGameType.CATCH, "images/minigames/catch.atlas");
		addAtlasPath(MiniGameType.HAUNTED_FOREST, "images/minigames/haunted_forest.atlas");
		addAtlasPath(MiniGameType.BLOCKS, "images/minigames/blocks.atlas");
		addAtlasPath(MiniGameType.CONNECT3, "images/minigames/connect3.atlas");
		addAtlasPath(MiniGameType.PLATFORMER, "images/minigames/platformer.atlas");
		addAtlasPath(MiniGameType.ARKANOID, "images/minigames/arkanoid.atlas");
	}
}
