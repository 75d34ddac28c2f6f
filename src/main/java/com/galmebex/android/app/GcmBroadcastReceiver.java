package com.galmebex.android.app;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the push that GCM delivers to the app and hands its intent (the extras) to
 * GcmIntentService, which shows the goal notification.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(intent.setComponent(new ComponentName(context, GcmIntentService.class)));
	}
}
