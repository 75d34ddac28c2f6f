/*
 * Shows a league table from a JSON array, one row per entry, with position, team name, played,
 * win, drawn, lost, goals scored and against, and points. getView caches the inflater per Context
 * and recycles rows through a ClassificationViewHolder kept in the view's tag. It shades odd rows
 * and copies each field as text, showing nothing for a JSON null value.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmebex.android.AppColors;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import es.jalremex.android.widget.JsonArrayAdapter;

import org.json.JSONObject;

public class ClassificationAdapter extends JsonArrayAdapter {

    /**
     * This is the last Context seen. getView compares it by reference to know when the inflater
     * must be rebuilt.
     */
    private Context context;
    private LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Since the LayoutInflater depends on the Context, a check is made here to see if
        // it has changed (that will rarely happen, but all the same, it requires a check).
        Context context = parent.getContext();
        if (context !=  this.context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        ClassificationViewHolder holder;

        // Check if we must get a new layout
        if (convertView == null) {
            // Child views are found once here and reused on later binds of this recycled view.
            convertView = inflater.inflate(LayoutResources.classification_item, null);
            holder = new ClassificationViewHolder();
            holder.containerLayout = (LinearLayout)convertView.findViewById(ResourceIds.container);
            holder.positionText = (TextView)convertView.findViewById(ResourceIds.position);
            holder.teamText = (TextView)convertView.findViewById(ResourceIds.team);
            holder.playedText = (TextView)convertView.findViewById(ResourceIds.played);
            holder.winText = (TextView)convertView.findViewById(ResourceIds.win);
            holder.drawnText = (TextView)convertView.findViewById(ResourceIds.drawn);
            holder.lostText = (TextView)convertView.findViewById(ResourceIds.lost);
            holder.scoredText = (TextView)convertView.findViewById(ResourceIds.scored);
            holder.againstText = (TextView)convertView.findViewById(ResourceIds.against);
            holder.pointsText = (TextView)convertView.findViewById(ResourceIds.points);
            convertView.setTag(holder);
        }
        else
            holder = (ClassificationViewHolder)convertView.getTag();

        JSONObject obj = getData().optJSONObject(position);
        String text;

        // Make alternate lines a different color
        if ((position & 1) == 1) {
            // Odd positions get light gray and even ones white; position 3 gives 3 & 1 = 1 and
            // gray, position 4 gives 0 and white. Both branches set a color because a recycled row
            // keeps its last background.
            holder.containerLayout.setBackgroundResource(AppColors.light_gray);
        } else {
            holder.containerLayout.setBackgroundResource(android.R.color.white);
        }

        // optString turns a JSON null into the text "null", which is mapped here to no text, while
        // a missing key gives an empty string that is shown as is. Every field below follows this
        // pattern and is set on each bind, so a recycled row never keeps an old value.
        text = obj.optString("position");
        if (!text.equals("null")) {
            holder.positionText.setText(text);
        } else
            holder.positionText.setText(null);

        text = obj.optString("team_name");
        if (!text.equals("null")) {
            holder.teamText.setText(text);
        } else
            holder.teamText.setText(null);


        text = obj.optString("played");
        if (!text.equals("null")) {
            holder.playedText.setText(text);
        } else
            holder.playedText.setText(null);


        text = obj.optString("win");
        if (!text.equals("null")) {
            holder.winText.setText(text);
        } else
            holder.winText.setText(null);


        text = obj.optString("drawn");
        if (!text.equals("null")) {
            holder.drawnText.setText(text);
        } else
            holder.drawnText.setText(null);


        text = obj.optString("lost");
        if (!text.equals("null")) {
            holder.lostText.setText(text);
        } else
            holder.lostText.setText(null);


        // The goal columns read the goals_scored and goals_against keys, which differ from the
        // view names.
        text = obj.optString("goals_scored");
        if (!text.equals("null")) {
            holder.scoredText.setText(text);
        } else
            holder.scoredText.setText(null);


        text = obj.optString("goals_against");
        if (!text.equals("null")) {
            holder.againstText.setText(text);
        } else
            holder.againstText.setText(null);

        text = obj.optString("points");
        if (!text.equals("null")) {
            holder.pointsText.setText(text);
        } else
            holder.pointsText.setText(null);

        return convertView;
    }
}
