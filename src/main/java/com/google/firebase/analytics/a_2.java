/*
 * Wraps a zzatp service for Firebase analytics. The static e(context) factory obtains an instance
 * through zzatp, and logEvent forwards each name and Bundle to the object returned by zzLw().
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.zzac;
import com.google.android.gms.internal.zzatp;

public final class a_2 {
    private final zzatp zzbpw;

    public a_2(zzatp service) {
        zzac.zzw(service);
        this.zzbpw = service;
    }

    public static a_2 e(Context context) {
        return zzatp.zzbu(context).zzLx();
    }

    public final void logEvent(String name, Bundle params) {
        this.zzbpw.zzLw().logEvent(name, params);
    }
}
