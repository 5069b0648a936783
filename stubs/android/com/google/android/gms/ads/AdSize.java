// Stand-in for the ad SDK's AdSize (ads are not rebuilt): only the size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Carries no width or height here, unlike the ad SDK's smart banner size.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
