// Stand-in for the Appnext interstitial ad, which is not to be had here: no ad server is reached
// and no ad is shown. Nothing loads it, so it never says it is loaded; each call is logged.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {
	private static final String TAG = "AppnextInterstitial";

	public Interstitial(Context context, String placementId) {
		Log.i(TAG, "new Interstitial placementId=" + placementId);
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}
}
