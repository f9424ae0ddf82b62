// Stand-in for the StartApp ad SDK, which is not to be had here: no ad server is reached and no
// ad is shown. Each call only says in the log what it was asked to do.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String devId, String appId) {
		Log.i(TAG, "init devId=" + devId + " appId=" + appId);
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i(TAG, "showSplash " + activity.getClass().getSimpleName());
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}
}
