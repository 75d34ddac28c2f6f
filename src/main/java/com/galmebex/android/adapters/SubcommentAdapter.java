/*
 * Shows replies from a JSON array as rows with author, body and date, with no photos, scroll
 * handling or edge events. Rows are recycled through a SubcommentViewHolder kept in the view's
 * tag. The inflater is rebuilt only when the parent's Context changes by reference.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import es.jalremex.android.widget.JsonArrayAdapter;

import org.json.JSONObject;

public class SubcommentAdapter extends JsonArrayAdapter {
    private Context context;
    private LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Since the LayoutInflater depends on the Context, a check is made here to see if
        // it has changed (that will rarely happen, but all the same, it requires a check).
        final Context context = parent.getContext();
        if (context !=  this.context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        SubcommentViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(LayoutResources.subcomments_item, null);
            // Child views are looked up once per new row and reused afterwards.
            holder = new SubcommentViewHolder(this);
            holder.userText = (TextView)convertView.findViewById(ResourceIds.user);
            holder.bodyText = (TextView)convertView.findViewById(ResourceIds.body);
            holder.dateText = (TextView)convertView.findViewById(ResourceIds.datetime);
            convertView.setTag(holder);
        }
        else
            holder = (SubcommentViewHolder)convertView.getTag();

        // We follow the same drill than in CommentAdapter
        JSONObject obj = getData().optJSONObject(position);
        String text = obj.optString("comment_name_author");
        // A JSON null arrives from optString as the text "null" and is shown as no text. Each
        // field is set on every bind, so a recycled row drops the previous reply.
        text = (text.equals("null")) ? null : text;
        holder.userText.setText(text);

        text = obj.optString("comment_body");
        text = (text.equals("null")) ? null : text;
        holder.bodyText.setText(text);

        text = obj.optString("comment_date");
        text = (text.equals("null")) ? null : text;
        holder.dateText.setText(text);

        return convertView;
    }
}
