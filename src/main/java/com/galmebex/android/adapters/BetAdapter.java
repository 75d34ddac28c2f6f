/*
 * Binds each MatchBet in the list to a row that shows the match result, the user's bet and the
 * points, and asks the shared ImageLoader for the home and away badges. Rows are recycled through
 * a BetViewHolder kept in the view's tag. The holder's homeUrl and awayUrl tell HomeBadgeCallback
 * and AwayBadgeCallback which results still belong to the row.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.model.MatchBet;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class BetAdapter extends ArrayAdapter<MatchBet> {

    private final Context context;
    /**
     * This is the same list handed to ArrayAdapter, and getView reads from it by position, so it
     * must stay the list the superclass counts.
     */
    private final ArrayList<MatchBet> items;
    private static final int itemLayout = LayoutResources.bet_item;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public BetAdapter(Context context, ArrayList<MatchBet> items) {
        super(context, itemLayout, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        BetViewHolder holder = null;

        // A row is inflated only when the list gives no view to recycle. Its child views are
        // looked up once and kept in the holder, so later binds skip findViewById.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(itemLayout, null);
            holder = new BetViewHolder();
            holder.matchText = (TextView)view.findViewById(ResourceIds.textViewMatch);
            holder.betsText = (TextView)view.findViewById(ResourceIds.textViewBets);
            holder.pointsText = (TextView)view.findViewById(ResourceIds.textViewPoints);
            holder.homeBadge = (ImageView)view.findViewById(ResourceIds.imageViewBadgeHome);
            holder.awayBadge = (ImageView)view.findViewById(ResourceIds.imageViewBadgeAway);
            view.setTag(holder);
        }
        else {
            holder = (BetViewHolder)view.getTag();
        }

        MatchBet item = items.get(position);
        holder.matchText.setText(item.resultHome + " - " + item.resultAway);
        holder.betsText.setText(item.myBetHome + " - " + item.myBetAway);
        holder.pointsText.setText(item.pointsWin);
        URL url = null;
        // Both URLs are cleared first. If a shield string then fails to parse, a late result for
        // the item this row showed before no longer matches, and the callback drops it.
        holder.homeUrl = holder.awayUrl = null;
        try {
            url = holder.homeUrl = new URL(item.shieldHome);
            // Badges are requested again on every bind; the holder keeps the URLs only so that the
            // callbacks can drop a late result for the row's previous item.
            imageLoader.load(url, true, holder.homeCallback);
        } catch (MalformedURLException e) {
            // Do not set the image!
            holder.homeBadge.setBackgroundColor(0xffcccccc);
        }
        // The away badge is handled apart from the home one, so a bad home URL does not stop the
        // away request.
        try {
            url = holder.awayUrl = new URL(item.shieldAway);
            imageLoader.load(url, true, holder.awayCallback);
        } catch (MalformedURLException e) {
            holder.awayBadge.setBackgroundColor(0xffcccccc);
        }

        return view;
    }
}
