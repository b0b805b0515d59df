/*
 * A pool whose new clouds all report back to the same Level.
 */
package com.dalbelia.kimmo.sky;

import com.badlogic.gdx.utils.Pool;

final class CloudPool extends Pool<Cloud> {
	private Level level;
	
	CloudPool(Level level) {
		super();
		
		this.level = level;
	}
	
	@Override
	protected Cloud newObject() {
		return new Cloud(level);
	}
}
