/*
 * Downloads an image on a background thread into a Mediabox folder under the public DCIM
 * directory, then asks the media scanner to index the file. The first argument is the image URL
 * and the second is a suffix for the file name. The saved flag is set only after a full write and
 * decides, on the main thread, whether a toast confirms the save.
 */
package com.galmebex.android.app;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.galmebex.android.AppStrings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

class SaveImageTask extends AsyncTask<String, Void, Void> {
	final MultimediaDetailActivity activity;
	/** Set once the image is written; the toast is shown only then. */
	boolean saved = false;

	/**
	 * Create save task
	 * 
	 * @param act
	 *            Multimedia detail activity
	 */
	SaveImageTask(MultimediaDetailActivity act) {
		activity = act;
	}

	public File getAlbumDirectory(String albumName) {
		File albumDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), albumName);
		// mkdirs returns false when the folder already exists, so this log line also appears on
		// every later save.
		if (!albumDirectory.mkdirs()) {
			Log.d("MultimediaDetailActivity", "Directory not created");
		}
		albumDirectory.mkdirs();
		return albumDirectory;
	}

	protected Void downloadImage(String... url_save) {
		try {
			URL url = new URL(url_save[0]);
			// A suffix of 42 gives Mediabox42.jpeg; saving with the same suffix again overwrites
			// that file.
			String imageName = "Mediabox" + url_save[1] + ".jpeg";
			InputStream input = url.openStream();
			File albumDirectory = getAlbumDirectory("Mediabox");
			try {

				OutputStream output = new FileOutputStream(new File(albumDirectory, imageName));
				try {

					byte[] buffer = new byte[2048];
					int bytesRead = 0;
					// Copies in 2048-byte chunks until read returns -1 at the end of the stream.
					while ((bytesRead = input.read(buffer, 0, buffer.length)) >= 0) {
						output.write(buffer, 0, bytesRead);
					}
				} finally {
					output.close();
				}

			} finally {
				input.close();
			}
			MediaScannerConnection.scanFile(activity.getBaseContext(), new String[] { albumDirectory.getPath() + "/" + imageName }, new String[] { "image/jpeg" }, null);
			saved = true;

		} catch (Exception e) {
			// Any failure, such as a bad URL, a network error or a missing argument, is only
			// logged and leaves saved false, so no toast appears.
			Log.d("MultimediaDetailActivity", "ERROR IN SD CARD");
		}
		return null;
	}

	protected void showSaveResult(Void unused) {
		if (saved) {
			Toast.makeText(activity.getBaseContext(), AppStrings.image_saved, Toast.LENGTH_LONG).show();
		}
		super.onPostExecute(unused);
	}

	@Override
	protected Void doInBackground(String... params) {
		return downloadImage(params);
	}

	@Override
	protected void onPostExecute(Void unused) {
		showSaveResult(unused);
	}

}
