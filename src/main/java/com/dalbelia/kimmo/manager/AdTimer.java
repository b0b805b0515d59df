/*
 * Throttles ad refreshes. Each maybeShowAd call first rolls a 1-in-3 chance, then calls the
 * listener's refresh only when at least intervalMillis (three minutes) have passed since the last
 * ad. resume restarts that clock.
 */
package com.dalbelia.kimmo.manager;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.TimeUtils;
import com.dalbelia.kimmo.Refreshable;

public final class AdTimer {
	private static int intervalMillis = 180000;
	private static AdTimer instance;
	
	private Refreshable adListener;
	private long lastAdMillis;
	private long lastCheckMillis;
	
	private AdTimer(Refreshable adListener) {
		this.adListener = adListener;
		// Backdating by interval minus 10000 ms makes the first ad eligible 10 s after init,
		// because 170000 ms already count as elapsed against the 180000 ms interval.
		this.lastAdMillis = TimeUtils.millis() - (intervalMillis - 10000);
	}

	public static void init(Refreshable adListener) {
		instance = new AdTimer(adListener);
	}
	
	public static void resume() {
		if (instance != null)
			instance.lastAdMillis = System.currentTimeMillis();
	}

	public static void maybeShowAd() {
		boolean shouldShow = (MathUtils.random(1, 3) == 3);

		if (shouldShow && instance != null && instance.adListener != null) {
			instance.lastCheckMillis = TimeUtils.millis();

			if (TimeUtils.timeSinceMillis(instance.lastAdMillis) >= intervalMillis) {
				instance.lastAdMillis = instance.lastCheckMillis;
				instance.adListener.refresh();
			}
		}
	}
}
