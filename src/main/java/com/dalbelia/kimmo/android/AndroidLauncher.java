/*
 * Starts the libGDX game in an Android activity and attaches an interstitial ad. The game gets
 * this activity as its Refreshable, so each refresh() call posts a ShowAdRunnable to the UI
 * thread, and that runnable shows the ad only if one has loaded. One ad is requested in onCreate,
 * and AdReloadListener requests another whenever one is closed.
 */
package com.dalbelia.kimmo.android;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequest.Builder;
import com.google.android.gms.ads.InterstitialAd;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.Refreshable;
import com.dalbelia.kimmo.Tracker;

public class AndroidLauncher extends AndroidApplication implements Refreshable
{
	/**
	 * Package-private so that AdReloadListener and ShowAdRunnable can reach it through the
	 * launcher.
	 */
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//Setup game and options		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		KimmoGame game = new KimmoGame(this, new Tracker(this));
		
		View gameView = initializeForView(game, config);
		
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    interstitialAd.setAdListener(new AdReloadListener(this));
	    AdRequest adRequest = new Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	    interstitialAd.loadAd(adRequest);
				
		// Do the RelativeLayout thing
		RelativeLayout relativeLayout = new RelativeLayout(this);
		relativeLayout.addView(gameView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);		

		setContentView(relativeLayout);
	}

	
	
	@Override
	public final void refresh()
	{
		try
		{
			// The ad call is posted to the UI thread rather than run on the caller's thread.
			this.runOnUiThread(new ShowAdRunnable(this));
		}
		catch(Exception ex){}
	}

}
