package com.galmebex.android.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.profile.RegisterTokenRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
* Handles Google Cloud Messaging (GCM) registration for push notifications.
* 
*/
public class GcmManager
{
	private Context context;
	
	GoogleCloudMessaging gcmClient;
	
	/**
	 * Google Cloud Messaging sender id
	 */
	String senderId = GalmebexApplication.getAppContext().getString(AppStrings.config_gcm_sender_id);
	
	/**
	 * Registration ID
	 */
	String registrationId;
	
	Context appContext;

	/**
	 * Create an instance with the specified context, use context as appContext
	 * @param context the context
	 */
	public GcmManager(Context context)
	{
		this.context = context;
		// Both preference helpers ignore their argument and open the file named after HomeActivity
		// through this.context, so the reader and the writer always share one file.
		this.appContext = context.getApplicationContext();
	}

	/**
	 * Get the GCM registration id or an empty string if it doesn't exist or is not valid.
	 * If app version changed, registration id must be regenerated.
	 * @param context current context
	 * @return registration identifier
	 */
	private String getRegistrationId(Context context)
	{
		SharedPreferences prefs = getGcmPreferences(context);
		String registrationId = prefs.getString("registration_id", "");
		if (registrationId.isEmpty())
		{
			Log.i("GCMManager", "Registration not found.");
			return "";
		}

		// A missing stored version reads as Integer.MIN_VALUE, so it fails the match with the
		// current versionCode.
		int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		// An id is tied to the versionCode it was saved with. After an upgrade the empty result
		// forces re-registration.
		if (registeredVersion != currentVersion)
		{
			Log.i("GCMManager", "App version changed.");
			return "";
		}
		return registrationId;
	}
	
	/**
	 * Stores a GCM registration identifier
	 * @param context parent context
	 * @param regId the registered identifier
	 */
	final void storeRegistrationId(Context context, String regId)
	{
		SharedPreferences prefs = getStorePreferences(context);
		int appVersion = getAppVersion(context);
		Log.i("GCMManager", "Saving regId: " + regId + " on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("registration_id", regId);
		editor.putInt("appVersion", appVersion);
		// commit writes synchronously; it runs from the background task.
		editor.commit();
	}
	
	/**
	 * Get the gcm preferences
	 * @param context preference context
	 * @return the shared preferences
	 */
	private SharedPreferences getGcmPreferences(Context context)
	{
		return this.context.getSharedPreferences(HomeActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	}
	
	/** Get the preferences
	 * @param context context
	 * @return the preferences
	 */
	private SharedPreferences getStorePreferences(Context context)
	{
		return this.context.getSharedPreferences(HomeActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	}
	
	/**
	 * Get the version of the application
	 * @param context application context
	 * @return version or a runtime exception if unable to get package name
	 */
	private static int getAppVersion(Context context)
	{
		try
		{
			PackageInfo packageInfo;
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e)
		{
			throw new RuntimeException("Could not get package name: " + e);
		}
	}
	
	/**
	 * Registers the application with GCM servers asynchronously.
	 * <p>
	 * Stores the registration ID and the app versionCode in the application's shared preferences.
	 */
	private void registerInBackground()
	{
		GcmRegisterTask task = new GcmRegisterTask(this);
		// The array must be a Void[] because GcmRegisterTask casts its params to Void[]. The null
		// elements are never read.
		task.execute(new Void[]{null, null, null});
	}
	
	/**
	 * Sends the registration ID to the backend, so it can send push messages to the app.
	 */
	final void sendRegistrationToBackend()
	{
		Log.d("GCMManager", "Sending regid to backend: " + registrationId);
		RegisterTokenRequest request;
		// The registration id fills both token arguments. The user token and site id are read from
		// the session at call time.
		String udidToken = registrationId;
		String appName = GalmebexApplication.getAppContext().getString(AppStrings.config_push_notifications_app_id);

		Log.d("GCMManager", "UDID token: " + udidToken);

		Log.d("GCMManager", "Site ID: " + UserSession.getInstance().getSiteId());
		request = new RegisterTokenRequest(
			new GcmRegisterResponseHandler(this),
			UserSession.getInstance().getToken(),
			UserSession.getInstance().getSiteId(),
			udidToken,
			udidToken,
			appName,
			"android");
		request.execute(new Void[0]);
	}
	
	/**
	 * Check Google Play Service requirements and register.
	 */
	public void checkPlayServicesAndRegister()
	{
		if(checkPlayServices())
		{
			gcmClient = GoogleCloudMessaging.getInstance(context);
			registrationId = getRegistrationId(appContext);
			// The session extra is set even when empty; a later background registration overwrites
			// it.
			UserSession.getInstance().setSessionExtra(registrationId);
			Log.i("GCMManager", "GCM regid: " + registrationId);

			if (registrationId.isEmpty())
			{
				registerInBackground();
			}
		}
		else
		{
			Log.i("GCMManager", "No valid Google Play Services APK found.");
		}
	}
	
	/**
	 * Check the device to make sure it has the Google Play Services APK.
	 * 
	 * @return true if the device is supported.
	 */
	public boolean checkPlayServices()
	{
		int resultCode;
		resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		// 0 means Google Play services are available
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
			{
				// context must be an Activity here, or the cast throws.
				GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity)context, 9000).show();
			}
			else
			{
				Log.i("GCMManager", "This device is not supported.");
			}
			// Recoverable errors also return false, so registration waits for a later call.
			return false;
		}
		return true;
	}
	
	/**
	 * Clears notifications, usually from a notifications screen
	 */
	public void clearNotifications()
	{
		// The queue is static in GcmIntentService, so this clears it for every user of that class.
		GcmIntentService.messageQueue.clear();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(GcmIntentService.NOTIFICATION_ID);
	}
}
