/*
 * Builds the contents of a map marker's info window from the shout stored for that marker in the
 * fragment. It shows the user name, site name and text, and starts a background load of the user's
 * avatar.
 */
package com.galmebex.android.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmebex.android.DrawableIds;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.model.Shout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;

class ShoutInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

	final ShoutsMapFragment fragment;
	
	ShoutInfoWindowAdapter(ShoutsMapFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public View getInfoContents(Marker marker) {
		 // Getting view from the layout file shouts_info_window
	    View v = fragment.getActivity().getLayoutInflater().inflate(
	    		LayoutResources.shouts_info_window, null);

	    // Shouts are looked up in fragment.markers by marker.getId().
	    Shout shout = fragment.markers.get(marker.getId());
	    
        // Getting widgets enabling them to load the information
        TextView userName = (TextView) v.findViewById(ResourceIds.shout_logged_user_name);
        TextView siteName = (TextView) v.findViewById(ResourceIds.shout_site_name);
        TextView shoutText = (TextView) v.findViewById(ResourceIds.shout_text);
        ImageView shoutImage = (ImageView) v.findViewById(ResourceIds.shout_image_avatar);

        // A null user, site or body string shows as empty text, because TextView treats null as
        // empty.
        userName.setText(shout.userName);
        siteName.setText(shout.siteName);
        shoutText.setText(shout.body);

		// Each call uses a new AvatarHolder. The default avatar is set before the load starts, so
		// it shows while the photo loads, and a malformed photo URL leaves only the default.
		AvatarHolder holder = new AvatarHolder(fragment);
		try {
			holder.imageUrl = new URL(shout.userPhoto);
			holder.loaded = false;
			holder.imageView = shoutImage;
			holder.imageView.setImageResource(DrawableIds.avatar);
			ImageLoader.getInstance().load(holder.imageUrl, true, holder.imageCallback);
		} catch (MalformedURLException mue) {
			shoutImage.setImageResource(DrawableIds.avatar);
		}

	    // Returning the view containing InfoWindow contents
        return v;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null makes the map draw its default window frame and fill it from
		// getInfoContents.
		return null;
	}
}
