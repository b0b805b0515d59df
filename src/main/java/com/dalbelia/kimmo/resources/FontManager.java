/*
 * Builds three sizes of one bundled bold font and hands them out through static getters on a
 * single shared instance. init must run before load, since load and createParameter both read that
 * instance. load generates 18, 28 and 36 pixel fonts from the same settings, limited to the fixed
 * character set, then disposes the generator. dispose frees each font that was created.
 */
package com.dalbelia.kimmo.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

import java.util.Locale;

public final class FontManager {
	
	private static FontManager instance;
	
	private BitmapFont smallFont;
	private BitmapFont mediumFont;
	private BitmapFont largeFont;
	
	private FreeTypeFontGenerator generator;
	
	/**
	 * Only these glyphs are rendered into the font textures, so text using any other character has
	 * no glyph in these fonts.
	 */
	private String characters = 
			"abcdefghijklmnopqrstuvwxyz"
			+ "ABCDEFGHIJKLMNOPQRSTUVWXYZ" 
			+ "0123456789" //numbers
			+ "][_!$%#@|\\/?-+=()*&.;:,{}\"´`'<>"; //other characters
	
	private FontManager() {}
	
	public static void init(Locale locale) {
		instance = new FontManager();
	}
	
	public static void load() {
		instance.generator = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/Bariol_Bold.otf"));
		instance.smallFont = instance.generator.generateFont(createParameter(18));
		instance.mediumFont = instance.generator.generateFont(createParameter(28));
		instance.largeFont = instance.generator.generateFont(createParameter(36));
		
		//Dispose generator once the fonts are generated
		instance.generator.dispose();
	}
	
	public static void dispose() {
		// Each font is checked for null so dispose can run when load never ran.
		if(FontManager.instance != null) {
			if(FontManager.instance.smallFont != null)
				FontManager.instance.smallFont.dispose();
			if(FontManager.instance.mediumFont != null)
				FontManager.instance.mediumFont.dispose();
			if(FontManager.instance.largeFont != null)
				FontManager.instance.largeFont.dispose();
		}
	}
	
	private static FreeTypeFontParameter createParameter(int size) {
		FreeTypeFontParameter param = new FreeTypeFontParameter();
		
		param.size = size;
		param.minFilter = TextureFilter.Linear;
		param.magFilter = TextureFilter.Linear;
		param.characters = instance.characters;
		param.genMipMaps = true;
		// Offsets the shadow by 2 pixels on each axis.
		param.shadowOffsetX = 2;
		param.shadowOffsetY = 2;
		
		return param;
	}
	
	public static BitmapFont getSmallFont() {
		return instance.smallFont;
	}
	public static BitmapFont getMediumFont() {
		return instance.mediumFont;
	}
	public static BitmapFont getLargeFont() {
		return instance.largeFont;
	}
}
