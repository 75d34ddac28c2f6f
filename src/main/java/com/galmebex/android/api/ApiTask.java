package com.galmebex.android.api;

import android.os.AsyncTask;

import com.galmebex.android.AppStrings;
import com.galmebex.android.app.GalmebexApplication;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One call to the backend: posts the form-encoded parameters to <base><module>/<method> on a
 * background thread and hands the JSON answer (null on failure) to the callback on the UI thread.
 */
public abstract class ApiTask extends AsyncTask<Void, Void, JSONObject> {

	private ApiCallback callback;

	public ApiTask(ApiCallback callback) {
		this.callback = callback;
	}

	public abstract String getModule();

	public abstract String getMethodName();

	protected abstract Map<String, String> getParams();

	protected String buildUrl() {
		return GalmebexApplication.getAppContext().getString(AppStrings.config_api_url)
				+ getModule() + "/" + getMethodName();
	}

	protected JSONObject fetchJson() {
		HttpURLConnection connection = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> pair : getParams().entrySet()) {
				if (pair.getValue() == null) continue;
				if (body.length() > 0) body.append('&');
				body.append(URLEncoder.encode(pair.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			connection = (HttpURLConnection) new URL(buildUrl()).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream output = connection.getOutputStream();
			output.write(body.toString().getBytes("UTF-8"));
			output.close();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) sb.append(line);
			reader.close();
			return new JSONObject(sb.toString());
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) connection.disconnect();
		}
	}

	protected JSONObject runInBackground(Void... params) {
		return fetchJson();
	}

	protected void notifyCallback(JSONObject result) {
		if (callback != null) callback.onApiResult(this, result);
	}

	@Override
	protected final JSONObject doInBackground(Void... params) {
		return runInBackground(params);
	}

	@Override
	protected final void onPostExecute(JSONObject result) {
		notifyCallback(result);
	}
}
