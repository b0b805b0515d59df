/*
 * Orders texture atlas regions alphabetically by region name with String.compareTo, for the
 * vegetable, fruit and bottle lists TextureManager sorts.
 */
package com.dalbelia.kimmo.resources;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import java.util.Comparator;

public final class AtlasRegionNameComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		AtlasRegion region1 = (AtlasRegion)o1;
		AtlasRegion region2 = (AtlasRegion)o2;
		return region1.name.compareTo(region2.name);
	}

}
