/*
 * Shows comments from a JSON array with author, body, subcomment count, date and author photo, and
 * reports the first and last rows to an EdgeListener as they are bound. Each row's tag holds an
 * ImageCallback that carries the views, the photo URL and a loaded flag, and is passed to the
 * shared ImageLoader as the listener. Photo requests wait while the list scrolls or flings. When
 * the list turns idle, onScrollStateChanged requests them for attached rows that have a URL but no
 * loaded photo. Unless the adapter is registered as the list's scroll listener, scrolling stays
 * false and photos are requested at bind time.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmebex.android.DrawableIds;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoader;
import es.jalremex.android.widget.JsonArrayAdapter;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentAdapter extends JsonArrayAdapter implements OnScrollListener {

    private EdgeListener listener;
    /**
     * This is set during touch scroll and fling and cleared on idle. While it is set, getView only
     * records a new photo URL and leaves the request to the idle pass.
     */
    private boolean scrolling = false;
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Loaded again whenever the Context changes, since it comes from that Context's resources. It
     * is shown when the photo URL cannot be parsed.
     */
    Drawable defaultAvatar;

    public void setListener(EdgeListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Since the LayoutInflater depends on the Context, a check is made here to see if
        // it has changed (that will rarely happen, but all the same, it requires a check).
        Context context = parent.getContext();
        if (context !=  this.context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            defaultAvatar = context.getResources().getDrawable(DrawableIds.avatar);
        }

        ImageCallback holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(LayoutResources.comments_item, null);
            holder = new ImageCallback(this);
            holder.imageView = (ImageView)convertView.findViewById(ResourceIds.avatar);
            holder.userText = (TextView)convertView.findViewById(ResourceIds.user);
            holder.bodyText = (TextView)convertView.findViewById(ResourceIds.body);
            holder.commentsText = (TextView)convertView.findViewById(ResourceIds.comments);
            holder.dateText = (TextView)convertView.findViewById(ResourceIds.datetime);
            convertView.setTag(holder);
        }
        else
            holder = (ImageCallback)convertView.getTag();

        JSONArray array = getData();
        JSONObject obj = array.optJSONObject(position);
        String text = obj.optString("comment_name_author");
        // A JSON null comes back from optString as the text "null", which is mapped to no text; a
        // missing key gives an empty string.
        text = (text.equals("null")) ? null : text;
        holder.userText.setText(text);

        text = obj.optString("comment_body");
        text = (text.equals("null")) ? null : text;
        holder.bodyText.setText(text);

        // optInt gives 0 when the key is missing or not a number, so the count is never blank.
        holder.commentsText.setText(Integer.toString(obj.optInt("num_subcomments")));

        text = obj.optString("comment_date");
        text = (text.equals("null")) ? null : text;
        holder.dateText.setText(text);

        try {
            URL url = new URL(obj.optString("comment_photo_author"));
            // See NewsAdapter to learn why this part is important
            if (!url.equals(holder.url)) {
                // The same URL on rebind keeps the image and requests nothing. A new URL resets
                // loaded and clears the old photo, so the row never shows another author's picture
                // while loading. A fresh holder's null url counts as changed.
                holder.url = url;
                holder.loaded = false;
                holder.imageView.setImageDrawable(null);
                // When the request is skipped here, the row keeps its url with loaded false, which
                // is exactly what the idle pass looks for.
                if (!scrolling)
                    imageLoader.load(holder.url, true, holder);
            }
        } catch (MalformedURLException e) {
            // Not a photo
            holder.url = null;
            // A null url stops the idle pass from requesting a photo for this row, and makes any
            // later valid URL count as changed.
            holder.imageView.setImageDrawable(defaultAvatar);
        }

        if (listener != null) {
            // With one item, position 0 is also the last, but the else-if lets only onFirstItem
            // fire; with three items, position 2 fires onLastItem. These calls repeat each time
            // those rows are bound.
            if (position == 0)
                listener.onFirstItem(this);
            else if (position == array.length() - 1)
                listener.onLastItem(this);
        }

        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch(scrollState) {
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                scrolling = true;
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                scrolling = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                // Only children now attached to the list are walked, and only those whose url is
                // set and loaded is still false get a request.
                scrolling = false;
                // Enqueue pending tasks
                int count = view.getChildCount();
                View child;
                Object tag;
                for (int i = 0; i < count; i++) {
                    child = view.getChildAt(i);
                    tag = child.getTag();
                    // Children whose tag is not an ImageCallback are skipped.
                    if (tag instanceof ImageCallback) {
                        ImageCallback holder = (ImageCallback)tag;
                        if (holder.url != null && !holder.loaded)
                            imageLoader.load(holder.url, true, holder);
                    }
                }
                break;
        }
    }

    /**
     * Left empty, because only scroll state changes drive loading.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
