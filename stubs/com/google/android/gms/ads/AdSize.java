// Stand-in for the Google Mobile Ads SDK's ad sizes: only the banner that the app asks for.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
