package com.dalbelia.kimmo.resources;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import java.util.Comparator;

/**
 * Sorts regions by ascending getId() of the potion type findPotionType returns for each region name.
 */
public final class AtlasRegionIdComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		AtlasRegion region1 = (AtlasRegion)o1;
		AtlasRegion region2 = (AtlasRegion)o2;
		
		Integer id1 = new Integer(CompatUtils.findPotionType(region1.name).getId());
		Integer id2 = new Integer(CompatUtils.findPotionType(region2.name).getId());
		
		return id1.compareTo(id2);
	}

}
