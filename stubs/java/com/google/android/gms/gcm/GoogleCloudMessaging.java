// Stand-in for Google Play Services GCM (com.google.android.gms.gcm.GoogleCloudMessaging): registration is made up
// on the device, no message ever arrives; only the members the app uses.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Registers the app for push messages. The registration id is made from the sender ids and an id
 * of this install (kept in the app's preferences), so the same install and senders get the same id.
 */
public class GoogleCloudMessaging {

	private static GoogleCloudMessaging instance;

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null)
			instance = new GoogleCloudMessaging(context.getApplicationContext());
		return instance;
	}

	/**
	 * Returns the registration id for the given senders.
	 */
	public String register(String... senderIds) throws IOException {
		// Answers at once and never throws here; the library blocks on the network and throws
		// IOException when the service is unavailable.
		return "gcm-" + String.join(",", senderIds) + "-" + installId();
	}

	private String installId() {
		SharedPreferences prefs = context.getSharedPreferences("gcm_stand_in", Context.MODE_PRIVATE);
		String id = prefs.getString("install_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("install_id", id).commit();
		}
		return id;
	}
}
