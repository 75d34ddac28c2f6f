/*
 * Handles the home news response. It appends up to the first five parsed items to newsItems,
 * refreshes newsAdapter, and passes the raw result to showNews. A null result instead counts the
 * load as done and hides the news list.
 */
package com.galmebex.android.app;

import android.view.View;
import android.widget.ListView;

import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.model.News;

import java.util.ArrayList;

import org.json.JSONObject;

class NewsLoadResponseHandler implements ApiCallback {
    final HomeActivity activity;

    NewsLoadResponseHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject result) {
        this.activity.progressBar.setVisibility(View.GONE);
        if (!this.activity.isFinishing()) {
            if (result != null) {
                ArrayList<News> news = ApiResults.parseNewsList(this.activity, result);
                // An empty or unparsable list skips the copy, but showNews still runs with the
                // result.
                if (news != null && news.size() > 0) {
                    int i = 0;
                    // The loop stops at five items or at the list size. For example, 8 parsed
                    // items add 5 and 3 add 3.
                    while (i < news.size() && i < 5) {
                        this.activity.newsItems.add(news.get(i));
                        i++;
                    }
                    this.activity.newsAdapter.notifyDataSetChanged();
                }
                HomeActivity.showNews(this.activity, result);
                return;
            }
            this.activity.loadedCount++;
            this.activity.hideLoadingIfDone();
            ((ListView) this.activity.findViewById(ResourceIds.listViewNews)).setVisibility(View.GONE);
        }
    }
}
