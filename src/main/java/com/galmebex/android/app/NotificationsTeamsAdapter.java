/*
 * Builds one list row per team: the title, a checkbox that reflects notificationActive, and the
 * team image. Rows are recycled through a TeamViewHolder kept as the view's tag. Each bind starts
 * an image load whose holder-owned callback checks the URL, so a reused row only shows the image
 * of the team now bound to it.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.model.Team;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

class NotificationsTeamsAdapter extends ArrayAdapter<Team> {
	  
	final NotificationsTeamsActivity activity;
	
	private final Context context;
	    
	/**
	 * This is the list given to the superclass; getView reads each team from it by position.
	 */
	private final ArrayList<Team> teams;

	public NotificationsTeamsAdapter(NotificationsTeamsActivity aActivity, Context context, ArrayList teams) {
	      
		super(context, LayoutResources.notifications_teams_item, teams);
	      
		activity = aActivity;
		
		this.context = context;
	      
	    this.teams = teams;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TeamViewHolder holder;
				
		if (convertView == null) {
			
	    	LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	
	    	// Inflated with no parent, so the view is not attached here; the list attaches the
	    	// returned row.
	    	convertView = inflater.inflate(LayoutResources.notifications_teams_item, null);
	    	
	    	holder = new TeamViewHolder(this);
	    	
	    	holder.titleView = (TextView) convertView.findViewById(ResourceIds.textViewTitle);
	       	holder.imageView = (ImageView) convertView.findViewById(ResourceIds.imageView);
	        holder.checkBox = (CheckBox) convertView.findViewById(ResourceIds.checkBoxTeam);
        
	        convertView.setTag(holder);
	        
		} else {
			
			holder = (TeamViewHolder) convertView.getTag();
		}
	        
		Team team = teams.get(position);
		
		holder.titleView.setText(team.teamName);
		
		// Any nonzero value counts as active.
		if (team.notificationActive == 0) {
			holder.checkBox.setChecked(false);       
	    } else {
	    	holder.checkBox.setChecked(true);
	    }
	    
	    // Download!
		try {
		  	
		  	holder.imageUrl = new URL(team.imageUrl);

		  	// Both are reset before the load, so the callback accepts the first result for the new
		  	// URL and the old image disappears meanwhile.
		  	holder.imageLoaded = false;
		  	holder.imageView.setImageDrawable(null);
		  	
		  	ImageLoader.getInstance().load(holder.imageUrl, true, holder.imageCallback);
		} catch (MalformedURLException e) {
			
			// An unparsable URL leaves the image empty, and a pending load for the row's previous
			// team no longer matches.
			holder.imageUrl = null;
			holder.imageView.setImageBitmap(null);
		}

	    return convertView;
  }
}
