/*
 * Starts loading a new interstitial ad on the launcher each time the shown one is closed, so a
 * later refresh() call has an ad to show.
 */
package com.dalbelia.kimmo.android;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequest.Builder;

final class AdReloadListener extends AdListener
{
	private AndroidLauncher launcher;
	
	AdReloadListener(AndroidLauncher launcher)
	{
		this.launcher = launcher;
	}
	
	
	
	@Override
	public final void onAdClosed()
	{
		AdRequest adRequest = new Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	    launcher.interstitialAd.loadAd(adRequest);
	}
}
