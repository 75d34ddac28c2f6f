/*
 * Callback interface that is handed a Bitmap once one is ready.
 */
package es.jalremex.android.widget;

import android.graphics.Bitmap;

public interface BitmapListener {
	public void onBitmapReady(Bitmap bmp);
}
