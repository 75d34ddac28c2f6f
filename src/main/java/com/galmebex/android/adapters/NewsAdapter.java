/*
 * Lists news items from a JSON array with title, body, vote and comment counts and a thumbnail,
 * and tells an EdgeListener when the first or last row is bound. Each row's NewsViewHolder keeps
 * its views, the thumbnail URL and a loaded flag, and acts as its own ImageLoader listener.
 * Thumbnail requests wait while the list scrolls. When the list becomes idle, onScrollStateChanged
 * requests them for attached rows still not loaded. If the adapter is not the list's scroll
 * listener, scrolling stays false and each new thumbnail is requested at bind time.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoader;
import es.jalremex.android.widget.JsonArrayAdapter;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/** This class displays news items in a list. */
public class NewsAdapter extends JsonArrayAdapter implements OnScrollListener {
    /**
     * This is true from touch scroll or fling until idle. getView reads it to defer thumbnail
     * requests.
     */
    private boolean scrolling = false;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Visible within the package as well as settable through setListener; null means no edge
     * events.
     */
    EdgeListener listener;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /** Registers a listener to handle edge of list events. */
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
        }

        NewsViewHolder holder;

        // The holder takes this adapter as its owner and keeps the child views, so recycled rows
        // skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutResources.news_item, null);
            holder = new NewsViewHolder(this);
            holder.photo = (ImageView)convertView.findViewById(ResourceIds.photo);
            holder.title = (TextView)convertView.findViewById(ResourceIds.title);
            holder.body = (TextView)convertView.findViewById(ResourceIds.body);
            holder.votes = (TextView)convertView.findViewById(ResourceIds.votes);
            holder.comments = (TextView)convertView.findViewById(ResourceIds.comments);
            convertView.setTag(holder);
        }
        else
            holder = (NewsViewHolder)convertView.getTag();

        JSONArray array = getData();
        JSONObject obj = array.optJSONObject(position);

        String text = obj.optString("news_title");
        text = (text.equals("null")) ? null : text;
        holder.title.setText(text);

        text = obj.optString("news_body");
        text = (text.equals("null")) ? null : text;
        holder.body.setText(text);

        text = obj.optString("news_votes");
        // Counts fall back to "0" for a JSON null. A key missing entirely comes back from
        // optString as an empty string and shows blank.
        text = (text.equals("null")) ? "0" : text;
        holder.votes.setText(text);

        text = obj.optString("news_num_comments");
        text = (text.equals("null")) ? "0" : text;
        holder.comments.setText(text);

        try {
            URL url = new URL(obj.optString("thumbnail"));
            // If the URL has changed, reset the loaded state and clear the ImageView
            // before requesting the new image.
            if (!url.equals(holder.url)) {
                // Suppose a row is recycled from item 5 to item 40: the URL differs, so the old
                // picture is cleared at once and, unless scrolling, item 40's thumbnail is
                // requested. Binding item 40 again keeps its picture and makes no request.
                holder.url = url;
                holder.loaded = false;
                holder.photo.setImageBitmap(null);
                // Do not start loading while the list is scrolling
                if (!scrolling)
                    imageLoader.load(holder.url, true, holder);
            }
        } catch (MalformedURLException e) {
            // With no usable thumbnail, the picture is cleared, and the null url keeps the idle
            // pass from requesting one.
            holder.url = null;
            holder.photo.setImageBitmap(null);
        }

        if (listener != null) {
            // Edge events fire on every bind of the first or last row. Because of the else-if, a
            // one-item list reports only onFirstItem.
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
                // Requests are sent again for attached children whose holder has a URL and loaded
                // still false, including one already sent but not yet answered. The holder's
                // loaded check lets only the first matching answer apply.
                scrolling = false;
                // Enqueue pending tasks
                int count = view.getChildCount();
                View child;
                Object tag;
                for (int i = 0; i < count; i++) {
                    child = view.getChildAt(i);
                    tag = child.getTag();
                    if (tag instanceof NewsViewHolder) {
                        NewsViewHolder holder = (NewsViewHolder)tag;
                        if (holder.url != null && !holder.loaded)
                            imageLoader.load(holder.url, true, holder);
                    }
                }
                break;
        }
    }

    /**
     * Left empty, because only scroll state changes matter here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
