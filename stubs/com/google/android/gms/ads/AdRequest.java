// Stand-in for Google Mobile Ads' ad request and its builder.
package com.google.android.gms.ads;

public final class AdRequest
{
	public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

	private AdRequest()
	{
	}

	public static class Builder
	{
		public Builder addTestDevice(String deviceId)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
