/*
 * Side menu shared by the app's activities, built from a header and a list of sections. The header
 * shows the session user's name, app name and avatar, or a login button when there is no token.
 * Its height and the list colours come from the theme's action bar size and the session header
 * colour. A tapped entry is matched to a section by its localised text; the matching activity is
 * then started and the current one finished, or only the menu is closed if that activity is
 * already showing. The selected row index is kept in a static field so that each new menu instance
 * can restore the highlight.
 */
package com.galmebex.android.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galmebex.android.AppStrings;
import com.galmebex.android.AttrIds;
import com.galmebex.android.DrawableIds;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;

public class SlidingMenuFragment extends GalmebexFragment implements
		AdapterView.OnItemClickListener {
	SlidingMenuAdapter menuAdapter;
	/**
	 * Static, so the value outlives this fragment when openActivity finishes the activity;
	 * onActivityCreated copies it into the new adapter.
	 */
	public static int selectedPosition=0;
	private Button loginButton;
	/**
	 * Moving to another activity passes needsMenuBarIcon as the string "true" or "false", not as a
	 * boolean extra. The current activity is then finished, so menu navigation does not stack
	 * activities. Choosing the activity already shown only hides the menu.
	 */
	private void openActivity(boolean needsMenuBarIcon, Class<?> activityClass){
		GalmebexActivity currentActivity = (GalmebexActivity)this.getActivity();
		if(!currentActivity.getClass().equals(activityClass)){
			Intent intent = new Intent(currentActivity,activityClass);
			intent.putExtra("needsMenuBarIcon", String.valueOf(needsMenuBarIcon));
			currentActivity.startActivity(intent);
			currentActivity.finish();
		} else {
			currentActivity.hideSlidingMenu();
		}
	}
	/**
	 * Adds nine fixed entries, plus Logout only when a user is logged in. Clicks are matched by
	 * text, not by position, so the order matters only for display and for which row a saved
	 * selectedPosition highlights.
	 */
	private void populateMenu(){
		menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.home)));
		menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.news)));
		menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.multimedia)));
		menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.poll)));
		menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.match)));
		menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.results)));
		menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.porriela)));
		menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.notifications)));
		menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.shouts_map)));
		if(UserSession.isLoggedIn())
			menuAdapter.add(new SlidingMenuItem(this,getString(AppStrings.logout)));
	}
	private ListView getListView(){
		return ((ListView)getView().findViewById(ResourceIds.listView));
	}
    private LinearLayout headerInfo;
    /**
     * Rebuilds the entries from the current login state, which adds or removes Logout; it is used
     * after a login result and after logout.
     */
    public void refreshMenu(){
        menuAdapter.clear();
        this.populateMenu();

    }

    /**
     * INVISIBLE rather than GONE keeps the header's space, so swapping the header info and the
     * login button does not shift the layout.
     */
    public void showLoginButton(){
        headerInfo.setVisibility(View.INVISIBLE);
        loginButton.setVisibility(View.VISIBLE);
    }

    ImageView avatarView = null;

    /**
     * Sets the header height to the action bar height. The platform attribute is tried first and
     * the app's own attribute second; if neither resolves, the height stays 0.
     */
    public void updateHeader()
    {
		headerInfo.setVisibility(View.VISIBLE);
        loginButton.setVisibility(View.INVISIBLE);
        LinearLayout header = ((LinearLayout)getView().findViewById(
                ResourceIds.layoutHeader));
        View separator = getView().findViewById(
                ResourceIds.separator);
        
        TypedValue typedValue = new TypedValue();
        int actionBarHeight = 0;
        if (getActivity().getTheme().resolveAttribute(
        		android.R.attr.actionBarSize, typedValue, true))
        {
            // Converts the theme dimension into pixels for this display; resolveRefs=true follows
            // references to the actual dimension.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    typedValue.data, getResources().getDisplayMetrics());
        }
        // Fall back to the app's own actionBarSize attribute
        if (actionBarHeight == 0 && getActivity().getTheme().resolveAttribute(
                AttrIds.actionBarSize, typedValue, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    typedValue.data, getResources().getDisplayMetrics());
        }
        header.getLayoutParams().height = actionBarHeight;


        TextView title = ((TextView) getView().findViewById(
                ResourceIds.textViewSlidingMenuHeaderTitle));
        title.setText(UserSession.getInstance().getUsername());

        ((TextView) getView().findViewById(
                ResourceIds.textViewSlidingMenuHeaderSubTitle))
                .setText(UserSession.getInstance().getAppName());


        this.avatarView = (ImageView) getView().findViewById(
                ResourceIds.imageViewSlidingMenuHeaderAvatar);
        // The square avatar fills the header minus the separator; for example, a 48 px bar with a
        // 2 px separator gives a 46 x 46 px avatar.
        avatarView.getLayoutParams().height = actionBarHeight -separator.getLayoutParams().height;
        avatarView.getLayoutParams().width = actionBarHeight -separator.getLayoutParams().height;
        
        try {
			// The value of getUserPhoto is used as the image URL. Anything that does not parse as
			// a URL shows the default avatar.
			URL userimage = new URL(UserSession.getInstance().getUserPhoto());
			// The avatar view is stored in a field before the load starts, and the callback
			// receives this fragment.
			ImageLoader.getInstance().load(userimage, true,
					new SlidingMenuAvatarCallback(this));
		} catch (MalformedURLException e) {
			this.avatarView
			.setImageResource(DrawableIds.avatar);
		}
    }

    /**
     * headerInfo and loginButton must be found before updateHeader or showLoginButton runs,
     * because both of those use them directly.
     */
    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        LinearLayout header = ((LinearLayout)getView().findViewById(
                ResourceIds.layoutHeader));
        View separator = getView().findViewById(
                ResourceIds.separator);

        headerInfo = ((LinearLayout)getView().findViewById(
                ResourceIds.layoutSlidingMenuHeaderInfo));
        this.loginButton = (Button)getView().findViewById(
                ResourceIds.buttonLogin);
        this.loginButton.setOnClickListener(new MenuLoginClickListener(this));

        if(UserSession.getInstance().getToken() != null)
            this.updateHeader();
        else
            this.showLoginButton();
		ListView list = ((ListView)getView().findViewById(ResourceIds.listView));
		list.setOnItemClickListener(this);
        float[] hsv = new float[3];
        // The list and header take the session colour with saturation and value multiplied by 0.4.
        // The divider and separator multiply value by a further 0.8. For example, S=1 and V=1 give
        // S=0.4 and V=0.4 for the background, and V=0.32 for the divider.
        Color.colorToHSV(UserSession.getInstance().getHeadersColor(), hsv);
        hsv[1] *= 0.4;
        hsv[2] *= 0.4;
        list.setBackgroundColor(Color.HSVToColor(hsv));
        header.setBackgroundColor(Color.HSVToColor(hsv));
        hsv[2] *= 0.8;
        list.setDivider(new ColorDrawable(Color.HSVToColor(hsv)));
        list.setDividerHeight(2);
        separator.setBackgroundColor(Color.HSVToColor(hsv));

		// The saved selection is copied into the adapter before the entries are added and the
		// adapter is attached.
		menuAdapter = new SlidingMenuAdapter(this,this.getActivity());
		menuAdapter.selectedPosition = SlidingMenuFragment.selectedPosition;
		this.populateMenu();
		list.setAdapter(menuAdapter);
	}

    /**
     * Only request code 143 together with RESULT_OK refreshes the header and the menu; other
     * results are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 143
                && resultCode == android.app.Activity.RESULT_OK) {
            this.updateHeader();
            this.refreshMenu();
        }
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				LayoutResources.sliding_menu_list, null);
	}

	/**
	 * Each entry is compared with the localised strings, ignoring case. A text that matches
	 * nothing opens nothing but is still stored as the selection.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d("SlidingMenu", "Touched position: " + position);
		SlidingMenuItem item = (SlidingMenuItem) getListView().getItemAtPosition(position);
		if (item.text.equalsIgnoreCase(this.getString(AppStrings.home))) {
			this.openActivity(true,HomeActivity.class);
		} else if (item.text.equalsIgnoreCase(this.getString(AppStrings.news))) {
			this.openActivity(true,NewsActivity.class);
		} else if (item.text.equalsIgnoreCase(this.getString(AppStrings.multimedia))) {
			this.openActivity(true,MultimediaActivity.class);
		} else if (item.text.equalsIgnoreCase(this.getString(AppStrings.poll))) {
			this.openActivity(true,PollActivity.class);
		} else if (item.text.equalsIgnoreCase(this.getString(AppStrings.match))) {
			this.openActivity(true,MatchActivity.class);
		} else if (item.text.equalsIgnoreCase(this.getString(AppStrings.results))) {
			this.openActivity(true,ResultsActivity.class);
		} else if (item.text.equalsIgnoreCase(this.getString(AppStrings.porriela))) {
			this.openActivity(true,PorrielaActivity.class);
		} else if (item.text.equalsIgnoreCase(this.getString(AppStrings.notifications))) {
			this.openActivity(true,NotificationsTeamsActivity.class);
		} else if (item.text.equalsIgnoreCase(this.getString(AppStrings.shouts_map))) {
			this.openActivity(true,ShoutsMapActivity.class);
		} else if (item.text.equalsIgnoreCase(this.getString(AppStrings.logout))) {
            ((GalmebexActivity) getActivity()).logout();
		}

		// Logout does not change selectedPosition; it only rebuilds the menu so that the Logout
		// entry disappears.
		if(!item.text.equalsIgnoreCase(this.getString(AppStrings.logout))){
			SlidingMenuFragment.selectedPosition = position;
			((TextView)view.findViewById(ResourceIds.textViewSlidingMenuItem)).setBackgroundColor(UserSession.getInstance().getHeadersColor());
		} else {
			refreshMenu();
		}

	}

}
