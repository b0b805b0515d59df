/*
 * Integer tags for Cloud.type, compared with == by isThunder and isRainbow.
 */
package com.dalbelia.kimmo.sky;

final class CloudType {
	public static final int PLAIN = 1;
	public static final int RAINBOW = 2;
	public static final int THUNDER = 3;
	
	protected CloudType() {}
}
