/*
 * Builds the Android launcher under Robolectric, with ShadowEGL answering libGDX's GL check and
 * native loading turned off, then checks its layout, the interstitial ad cycle, the ad timer and
 * the analytics log. start builds a new activity before every test and wraps the ad listener the
 * launcher installed. Each close of an ad is counted in adsClosed and then passed on to the
 * launcher's own listener, so the launcher's reload still runs.
 */
package com.dalbelia.kimmo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.dalbelia.kimmo.manager.AdTimer;
import com.dalbelia.kimmo.manager.TweenFactory;
import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEGL.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest
{
	private AndroidLauncher launcher;
	private AdListener ownListener;
	private int adsClosed;

	@Before
	public void start()
	{
		// Set before the activity is built, so that libGDX skips loading its native libraries.
		GdxNativesLoader.disableNativesLoading = true;
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		// The launcher's own listener is kept so the wrapper below can forward each close to it.
		ownListener = launcher.interstitialAd.getAdListener();
		launcher.interstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				adsClosed++;
				ownListener.onAdClosed();
			}
		});
	}

	@Test
	public void startsWithTheGameViewInItsLayoutAndAnAdRequested()
	{
		// The content view holds one RelativeLayout with only the game view in it, at full width.
		ViewGroup content = launcher.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertEquals(1, layout.getChildCount());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getChildAt(0).getLayoutParams().width);
		assertTrue(launcher.interstitialAd.isLoaded());
	}

	@Test
	public void refreshShowsTheLoadedAdAndLoadsTheNext()
	{
		// refresh shows the loaded ad, whose close is counted once, and the forwarded close leaves
		// a new ad loaded.
		assertTrue(ownListener instanceof AdReloadListener);
		launcher.refresh();
		assertEquals(1, adsClosed);
		assertTrue(launcher.interstitialAd.isLoaded());
	}

	@Test
	public void adTimerRefreshesOnceThreeMinutesHavePassed() throws Exception
	{
		// Seeded so that any random draws inside maybeShowAd repeat from run to run.
		MathUtils.random.setSeed(3);
		// AdTimer's instance and last-ad time are private, so reflection sets the time directly
		// instead of waiting three minutes.
		Field instanceField = AdTimer.class.getDeclaredField("instance");
		instanceField.setAccessible(true);
		Object timer = instanceField.get(null);
		Field last = AdTimer.class.getDeclaredField("lastAdMillis");
		last.setAccessible(true);

		// At 179000 ms thirty calls show no ad; at exactly 180000 ms one ad is shown, so the limit
		// is inclusive and the later calls in the batch do not show a second.
		last.setLong(timer, System.currentTimeMillis() - 179000);
		for (int i = 0; i < 30; i++)
			AdTimer.maybeShowAd();
		assertEquals(0, adsClosed);

		last.setLong(timer, System.currentTimeMillis() - 180000);
		for (int i = 0; i < 30; i++)
			AdTimer.maybeShowAd();
		assertEquals(1, adsClosed);
	}

	@Test
	public void trackerSendsEventsAndExceptionsAsSelectContent()
	{
		ShadowLog.clear();
		// The first event has a value and the second none; the check on the second log line shows
		// that a null value leaves value= out.
		TweenFactory.logEvent("Gold", "earn", "Daily reward", 120L);
		TweenFactory.logEvent("Alchemy", "level up", null, null);
		TweenFactory.logException(new IllegalStateException("no sound"), false);

		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
		assertEquals(3, logs.size());
		assertTrue(logs.get(0).msg.startsWith("select_content"));
		assertTrue(logs.get(0).msg.contains("category=Gold") && logs.get(0).msg.contains("action=earn"));
		assertTrue(logs.get(0).msg.contains("value=120"));
		assertFalse(logs.get(1).msg.contains("value="));
		assertTrue(logs.get(2).msg.contains("category=exception") && logs.get(2).msg.contains("no sound"));
	}
}
