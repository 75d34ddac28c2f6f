/*
 * Supplies the four match pages with their titles and fragments, and reports a page view when a
 * page is selected. Each getFragment call creates a new retained fragment and stores it on the
 * activity, where the load callbacks and the refresh handler reach it. The new fragment's first
 * load uses the match data the activity already holds.
 */
package com.galmebex.android.app;

import android.support.v4.app.Fragment;

import com.galmebex.android.AppStrings;

class MatchPagerAdapter implements android.support.v4.view.ViewPager.OnPageChangeListener, FragmentPagerSource {
    
    final MatchActivity activity;
    
    MatchPagerAdapter(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Must agree with the switch cases below: positions 0 to 3 map to comments, information,
        // events and multimedia.
        return 4;
    }

    @Override
    public String getPageTitle(int i) {
        switch (i) {
            case 0: return activity.getString(AppStrings.comments).toUpperCase();
            case 1: return activity.getString(AppStrings.information).toUpperCase();
            case 2: return activity.getString(AppStrings.events).toUpperCase();
            case 3: return activity.getString(AppStrings.multimedia).toUpperCase();
        }
        // Any other position gets an empty title.
        return "";
    }

    @Override
    public Fragment getFragment(int i) {
        switch (i) {
            case 0:
                // Replaces the previous reference, so the activity always points at the last
                // fragment created for each page.
                activity.commentsFragment = new CommentsFragment();
                // setRetainInstance keeps this fragment object across configuration changes of the
                // activity.
                activity.commentsFragment.setRetainInstance(true);
                return activity.commentsFragment;
            case 1:
                activity.extraInfoFragment = new MatchExtraInfoFragment();
                activity.extraInfoFragment.setRetainInstance(true);
                // Loads with the ids the activity holds at this moment, which can still be null
                // before the match id reply; the match callbacks load again once it arrives.
                activity.extraInfoFragment.loadInfo(activity.matchId, activity.homeTeam, activity.awayTeam);
                return activity.extraInfoFragment;
            case 2:
                activity.eventsFragment = new MatchEventsFragment();
                activity.eventsFragment.setRetainInstance(true);
                // Uses the same live and finished rules as the match load callback, so a page
                // created after that reply starts in the same state.
                if (activity.minute > 0)
                    activity.eventsFragment.setLive(true);
                if (activity.matchStatusId == 3) {
                    activity.eventsFragment.setLive(true);
                    activity.eventsFragment.setFinished(true);
                }
                activity.eventsFragment.loadEvents(activity.matchId);
                return activity.eventsFragment;
            case 3:
                activity.photosFragment = new MatchPhotosFragment();
                activity.photosFragment.setRetainInstance(true);
                activity.photosFragment.loadAlbum(activity.albumIdPhotos);
                return activity.photosFragment;
        }
        // Positions beyond 3 get no fragment.
        return null;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        // Not used
    }

    // Tracks the selected page as a page view
    @Override
    public void onPageSelected(int position) {
        // No page view is tracked without a site id.
        String siteId = activity.getSession().getSiteId();
        if (siteId == null)
            return;
        // For example, the events page gives
        // "<package>/<siteId>/MatchActivity/MatchEventsFragment".
        String path = activity.getPackageName() + "/" + siteId + "/" + MatchActivity.class.getSimpleName() + "/";
        switch (position) {
            case 0:
                path += CommentsFragment.class.getSimpleName();
                break;
            case 1:
                path += MatchExtraInfoFragment.class.getSimpleName();
                break;
            case 2:
                path += MatchEventsFragment.class.getSimpleName();
                break;
            case 3:
                path += MatchPhotosFragment.class.getSimpleName();
                break;
            // Unknown positions return without tracking anything.
            default:
                return;
        }
        activity.trackPageView(path);
    }
}
