/*
 * Binds news items to list rows that show the upper-cased title in bold above the body, rendered
 * as HTML, with a thumbnail loaded through the shared image loader. Rows are reused through a view
 * holder stored as the row's tag. Each holder carries its own image callback that sets the loaded
 * bitmap on its photo view.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.model.News;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

class NewsAdapter extends ArrayAdapter<News> {
    
    final HomeActivity activity;
    
    private final Context context;
    private final ArrayList<News> items;

    public NewsAdapter(HomeActivity activity, Context context, ArrayList<News> items) {
        super(context, LayoutResources.news_item_home, items);
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        NewsViewHolder holder = null;
        // A new row is inflated only when the list gives none to recycle; otherwise the holder
        // saved in the tag is reused.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(LayoutResources.news_item_home, null);

            holder = new NewsViewHolder(this);
            holder.title = (TextView) rowView.findViewById(ResourceIds.title);
            holder.photo = (ImageView) rowView.findViewById(ResourceIds.photo);
            rowView.setTag(holder);
        }
        else {
            holder = (NewsViewHolder) rowView.getTag();
        }

        News news = items.get(position);
        // Upper-cases the stored item in place, so the change stays in the list and later binds
        // find it already upper-cased.
        news.title = news.title.toUpperCase();

        // Title and body are inserted as HTML, so any markup in them is interpreted.
        holder.title.setText(Html.fromHtml("<b>" + news.title + "</b><br>\n" + news.body));
        try {
            URL url = new URL(news.thumbnail);
            // The loaded image goes to the holder's callback, which sets it on that holder's photo
            // view; an address that new URL rejects clears the photo instead.
            ImageLoader.getInstance().load(url, true, holder.imageCallback);
        } catch (MalformedURLException e) {
            holder.photo.setImageBitmap(null);
        }

        return rowView;
    }

}
