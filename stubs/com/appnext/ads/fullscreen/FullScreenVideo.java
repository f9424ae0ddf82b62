// Stand-in for the Appnext full-screen video ad, which is not to be had here: no ad server is
// reached and no video is shown. It counts as loaded once loadAd() was called; each call is logged.
package com.appnext.ads.fullscreen;

import android.content.Context;
import android.util.Log;

public class FullScreenVideo {
	private static final String TAG = "AppnextFullScreenVideo";
	private boolean loaded;

	public FullScreenVideo(Context context, String placementId) {
		Log.i(TAG, "new FullScreenVideo placementId=" + placementId);
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
		loaded = true;
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}
}
