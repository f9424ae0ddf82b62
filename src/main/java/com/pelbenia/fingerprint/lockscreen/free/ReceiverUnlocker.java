package com.pelbenia.fingerprint.lockscreen.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by MainActivity for the screen turning on and the user unlocking: brings the
 * fingerprint lock screen up over whatever is showing.
 */
public class ReceiverUnlocker extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent lockScreen = new Intent(context, MainActivity.class);
		lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(lockScreen);
	}
}
