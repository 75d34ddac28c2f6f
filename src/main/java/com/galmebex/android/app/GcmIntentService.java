package com.galmebex.android.app;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.galmebex.android.AppStrings;
import com.galmebex.android.DrawableIds;

import java.util.ArrayList;

/**
 * Receives the push messages that GCM delivers (the text in the extra "message") and shows them as
 * one goal notification; the messages shown since the last clear are kept in messageQueue.
 */
public class GcmIntentService extends IntentService {

	static final int NOTIFICATION_ID = 1;

	static final ArrayList<String> messageQueue = new ArrayList<String>();

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		String message = extras == null ? null : extras.getString("message");
		if (message == null) return;
		messageQueue.add(message);

		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("goals",
					getString(AppStrings.goal_notifications), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, "goals");
		} else {
			builder = new Notification.Builder(this);
		}
		PendingIntent openApp = PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class),
				PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(DrawableIds.goal_notification)
				.setContentTitle(getString(AppStrings.config_appname))
				.setContentText(message)
				.setNumber(messageQueue.size())
				.setContentIntent(openApp)
				.setAutoCancel(true);
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
