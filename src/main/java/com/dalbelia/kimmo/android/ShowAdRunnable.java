/*
 * Shows the launcher's interstitial ad on the UI thread, and does nothing if no ad has finished
 * loading.
 */
package com.dalbelia.kimmo.android;

final class ShowAdRunnable implements Runnable
{
	private AndroidLauncher launcher;
	
	ShowAdRunnable(AndroidLauncher launcher)
	{
		this.launcher = launcher;
	}
	
	
	@Override
	public final void run()
	{
	    if (launcher.interstitialAd.isLoaded())
	    {
	    	launcher.interstitialAd.show();
	    }
	}
}
