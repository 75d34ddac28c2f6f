/*
 * Runs a video upload off the main thread. doInBackground opens the chosen file through the
 * content resolver and hands its stream, MIME type, title and last path segment to VideoUpload,
 * returning the player address. onPostExecute then either reports the failure or runs
 * UploadVideoRequest with that address, through an UploadSubmitCallback marked as a video. This
 * way the backend step starts only after the bytes are stored. The error field carries the
 * exception message from the background thread to the main thread.
 */
package com.galmebex.android.app;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.video.UploadVideoRequest;
import com.galmebex.android.video.VideoEntry;
import com.galmebex.android.video.VideoUpload;

import java.io.InputStream;

/**
 * Uploads a video: its bytes go to the video service through VideoUpload, then the backend is
 * told the new video's address, title and album. The done dialog or a toast ends it.
 */
class UploadTask extends AsyncTask<Void, Void, String> {
	final UploadActivity activity;
	final String token;
	final Uri fileUri;
	final String title;
	final String albumId;
	final String albumName;
	/** Why the video service refused the upload, when it did. */
	String error;

	UploadTask(UploadActivity act, String token, Uri fileUri, String title, String albumId, String albumName) {
		activity = act;
		this.token = token;
		this.fileUri = fileUri;
		this.title = title;
		this.albumId = albumId;
		this.albumName = albumName;
	}

	/** Answers the player address of the uploaded video, or null on failure. */
	@Override
	protected String doInBackground(Void... params) {
		try {
			// A recorded video comes as a file: URI, a picked one as a content: URI.
			InputStream video = activity.getContentResolver().openInputStream(fileUri);
			try {
				// When the resolver knows no type for the URI, video/mp4 is used.
				String type = activity.getContentResolver().getType(fileUri);
				VideoEntry entry = new VideoUpload(token).upload(video, type != null ? type : "video/mp4", title,
						fileUri.getLastPathSegment());
				return entry.getPlayerUrl();
			} finally {
				// The stream is closed whether the upload returns or throws.
				video.close();
			}
		} catch (Exception e) {
			// Every exception ends here, including a failure to open the file; the message may be
			// null, and onPostExecute then shows the generic internal-error string instead.
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String link) {
		if (link == null) {
			// Progress is hidden here only on failure; on success UploadSubmitCallback hides it
			// once the backend answers.
			activity.hideProgress();
			Toast.makeText(activity, error != null ? error : activity.getString(AppStrings.api_status_code_internal),
					Toast.LENGTH_LONG).show();
			return;
		}
		UploadSubmitCallback callback = new UploadSubmitCallback(activity);
		callback.name = albumName;
		callback.video = true;
		new UploadVideoRequest(callback, token, albumId, title, link).execute();
	}
}
