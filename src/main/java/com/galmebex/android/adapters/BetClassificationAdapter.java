/*
 * Binds RankingEntry items to ranking rows that show position, user name, points and a user photo
 * loaded through the shared ImageLoader. Each row's BetClassificationViewHolder holds the current
 * avatarUrl and a loaded flag. BetClassificationImageCallback checks both, so a result for a
 * recycled row's old photo is ignored. When highlightFirst is set, the first row gets a pale
 * background and the others get white.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmebex.android.DrawableIds;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.model.RankingEntry;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class BetClassificationAdapter extends ArrayAdapter<RankingEntry> {

    private final Context context;
    private final ArrayList<RankingEntry> items;
    private static final int itemLayout = LayoutResources.bet_classification_item;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * This flag is public and read on every bind. Rows already on screen keep their old background
     * until they are bound again.
     */
    public boolean highlightFirst = false;

    public BetClassificationAdapter(Context context, ArrayList<RankingEntry> items) {
        super(context, itemLayout, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        BetClassificationViewHolder holder = null;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(itemLayout, null);
            holder = new BetClassificationViewHolder();
            holder.container = (LinearLayout)view.findViewById(ResourceIds.layoutContainer);
            holder.positionText = (TextView)view.findViewById(ResourceIds.TextViewPosition);
            holder.userNameText = (TextView)view.findViewById(ResourceIds.textViewUserName);
            holder.pointsText = (TextView)view.findViewById(ResourceIds.textViewTotalPoints);
            holder.avatar = (ImageView)view.findViewById(ResourceIds.imageViewAvatar);
            view.setTag(holder);

        }
        else {
            holder = (BetClassificationViewHolder)view.getTag();
        }

        RankingEntry item = items.get(position);
        holder.positionText.setText(item.position);
        holder.userNameText.setText(item.userName);
        holder.pointsText.setText(item.points);

        try {
            // The URL is stored before the request so the callback, whenever it runs, can match
            // the result against it. Setting loaded to false and clearing the image keeps a
            // recycled row from showing the previous user's photo.
            holder.avatarUrl = new URL(item.userPhoto);
            holder.loaded = false;
            holder.avatar.setImageDrawable(null);
            imageLoader.load(holder.avatarUrl, true, holder.callback);
        } catch (MalformedURLException e) {
            // Invalid photo URL, set default avatar
            holder.avatar.setImageResource(DrawableIds.avatar);
            // A null URL makes any pending result for the row's earlier photo fail the callback's
            // match, so the default avatar stays.
            holder.avatarUrl = null;
        }

        if (highlightFirst) {
            // Only position 0 is highlighted. The else branch matters because a recycled view that
            // once held row 0 would keep the pale color; for example, row 0's view reused for row
            // 7 is set back to white.
            if (position == 0) {
                holder.container.setBackgroundColor(0xfffff8d5);
                holder.pointsText.setBackgroundColor(0xfffff8d5);
            }
            else {
                holder.container.setBackgroundColor(Color.WHITE);
                holder.pointsText.setBackgroundColor(Color.WHITE);
            }
        }

        return view;
    }
}
