// Stand-in for Firebase Analytics' service (no analytics server here): each event is written to the Android log.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.a_2;

public final class zzatp
{
	public static zzatp zzbu(Context context)
	{
		return new zzatp();
	}

	public a_2 zzLx()
	{
		return new a_2(this);
	}

	public zzatp zzLw()
	{
		return this;
	}

	public void logEvent(String name, Bundle params)
	{
		Log.i("Analytics", name + " " + params);
	}
}
