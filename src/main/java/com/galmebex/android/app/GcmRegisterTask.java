/*
 * Registers the device with GCM on a background thread. It obtains a registration id for the
 * manager's sender id, puts it on the manager and in the user session, sends it to the backend,
 * and saves it with the app version.
 */
package com.galmebex.android.app;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

class GcmRegisterTask extends AsyncTask
{
	final GcmManager manager;

	GcmRegisterTask(GcmManager manager)
	{
		super();
		this.manager = manager;
	}

	protected String register(Void... params)
	{
		String msg = "";
		try
		{
			// Reuses the manager's client when one is set, otherwise builds one from the
			// application context.
			if (manager.gcmClient == null) {
				manager.gcmClient = GoogleCloudMessaging.getInstance(manager.appContext);
			}
			manager.registrationId = manager.gcmClient.register(manager.senderId);
			UserSession.getInstance().setSessionExtra(manager.registrationId);
			msg = "Device registered, registration ID=" + manager.registrationId;

			// Send the registration ID to the backend.
			manager.sendRegistrationToBackend();

			// Persist the regID - no need to register again.
			manager.storeRegistrationId(manager.appContext, manager.registrationId);
		}
		catch (IOException ex)
		{
			// On an IO failure nothing is sent or stored, so no id is saved and the next check
			// registers again.
			msg = "Error :" + ex.getMessage();
		}
		return msg;
	}

	protected void onRegistrationDone(String msg){}

	@Override
	protected Object doInBackground(Object... params)
	{
		return register((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		onRegistrationDone((String)result);
	}
}
