// Stand-in for a Google Play services internal: a null check that returns its argument.
package com.google.android.gms.common.internal;

public final class zzac
{
	public static <T> T zzw(T reference)
	{
		if (reference == null)
			throw new NullPointerException();
		return reference;
	}
}
