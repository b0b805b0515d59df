// Stand-in for Google Mobile Ads' interstitial (no ad service here): a loaded ad, once shown, counts as shown and closed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd
{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public AdListener getAdListener()
	{
		return listener;
	}

	public void loadAd(AdRequest request)
	{
		loaded = true;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		if (loaded)
		{
			loaded = false;
			if (listener != null)
				listener.onAdClosed();
		}
	}
}
