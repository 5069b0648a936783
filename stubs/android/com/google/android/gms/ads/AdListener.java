// Stand-in for the ad SDK's AdListener (ads are not rebuilt): callbacks that do nothing by default.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
