/*
 * Reads photo gallery entries from the JSON data by position: vote and comment counts, the
 * original photo URL and the title. Every getter copes with a position that holds no JSON object
 * by giving 0, null or an empty title. isVideo is always false, so MediaImageCallback never shows
 * a play button for a photo.
 */
package com.galmebex.android.adapters;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

/** This class supplies data for a photo gallery. */
public class PhotoListSource extends MediaListSource {

    @Override
    public int getVoteCount(int position) {
        JSONObject obj = getData().optJSONObject(position);
        if (obj == null) return 0;
        return obj.optInt("photo_num_votes");
    }

    @Override
    public int getCommentCount(int position) {
        JSONObject obj = getData().optJSONObject(position);
        if (obj == null) return 0;
        return obj.optInt("photo_num_comments");
    }

    @Override
    public URL getImageUrl(int position) {
        URL url = null;
        JSONObject obj = getData().optJSONObject(position);
        if(obj != null) {
            try {
                // A missing key yields an empty string, which has no protocol and fails as a
                // malformed URL. In that case, as for any bad value, the method returns null.
                url = new URL(obj.optString("photo_original"));
            }
            catch(MalformedURLException e) {
            }
        }
        return url;
    }

    @Override
    public boolean isPhoto(int position) {
        return true;
    }

    @Override
    public boolean isVideo(int position) {
        return false;
    }

    @Override
    public String getTitle(int position) {
        JSONObject obj = getData().optJSONObject(position);
        String title = "";
        if (obj == null) return title;
        title = obj.optString("photo_title");
        // A JSON null comes back from optString as "null" and is mapped to an empty title, the
        // same as a missing entry.
        if (title.equals("null")) title = "";
        return title;
    }
}
