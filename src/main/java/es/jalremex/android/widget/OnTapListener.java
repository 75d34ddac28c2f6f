/*
 * Callback that receives the TouchImageView which was single-tapped.
 */
package es.jalremex.android.widget;

public interface OnTapListener {
	public void onImageTapped(TouchImageView v);
}
