/*
 * Sends analytics through a_2. Each call builds a Bundle, either with category, action and an
 * optional value or with an exception's stack trace, and logs it under the event name
 * select_content.
 */
package com.dalbelia.kimmo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.a_2;

/**
 * Logs analytics events.
 */
public class Tracker {

    private a_2 analytics;

    public Tracker(Context context) {
        analytics = a_2.e(context);
    }

    public void trackEvent(String category, String action, Long value) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        // A null value leaves the key out of the Bundle instead of logging zero.
        if (value != null) {
            bundle.putLong("value", value);
        }
        analytics.logEvent("select_content", bundle);
    }

    public void trackException(Throwable e) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "exception");
        // The whole stack trace is sent as one string.
        bundle.putString("stacktrace", Log.getStackTraceString(e));
        analytics.logEvent("select_content", bundle);
    }
}
