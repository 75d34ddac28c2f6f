// Stand-in for Google Play Services maps (com.google.android.gms.maps.SupportMapFragment); only the members the app
// uses.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A support-library fragment that shows a map. The map draws no tiles; it keeps what the app puts
 * on it (see {@link GoogleMap}).
 */
public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		map = new GoogleMap();
		// The view is an empty FrameLayout, where the library gives a view that draws the map.
		return new FrameLayout(getActivity());
	}

	/**
	 * Returns the map, or null while the fragment has no view yet.
	 */
	public final GoogleMap getMap() {
		return map;
	}
}
