/*
 * Loads the i18n/common bundle for English through the given AssetManager and serves lookups from
 * it; load must run before translate. The static table maps locale tags to the accented letters of
 * each language.
 */
package com.dalbelia.kimmo.manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader.I18NBundleParameter;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Locale;
import java.util.MissingResourceException;

public final class I18nManager {
	private static ObjectMap<String, String> translations;
	static {
		translations = new ObjectMap<String, String>();
		translations.put("pl_PL", "ąćęłńóśźżĄĆĘŁŃÓŚŹŻ");
		translations.put("de_DE", "äöüÄÖÜß");
		translations.put("fr_FR", "àâäæçèéêëîïôœùûüÀÂÄÆÇÈÉÊËÎÏÔŒÙÛÜ");
		translations.put("es_ES", "áéíóúñüÁÉÍÓÚÑÜ");
		translations.put("it_IT", "àÀáÁèÈéÉìÌíÍòÒóÓùÙúÚ");
	}

	private static I18nManager instance;

	private I18NBundle bundle;
	private AssetManager assetManager;
	private Locale locale;

	private I18nManager(AssetManager assetManager) {
		this.assetManager = assetManager;
		this.locale = Locale.ENGLISH;
	}
	
	public static void load(AssetManager assetManager) {
		instance = new I18nManager(assetManager);
		instance.assetManager.load("i18n/common", I18NBundle.class, new I18NBundleParameter(instance.locale));
		// finishLoading blocks until the bundle is loaded, so the get just below finds it.
		instance.assetManager.finishLoading();
		
		instance.bundle = instance.assetManager.get("i18n/common");
	}

	public static String translate(String key) {
		String translated;
		
		try {
			// A missing key comes back wrapped in angle brackets instead of throwing; for example,
			// "title" yields "<title>".
			translated = instance.bundle.get(key);
		} catch (MissingResourceException mre) {
			translated = '<' + key + '>';
		}
		
		return translated;
	}
}
