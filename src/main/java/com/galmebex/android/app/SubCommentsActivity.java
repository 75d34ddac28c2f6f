/*
 * Hosts one SubCommentsFragment that shows the replies to a single comment, and serves as that
 * fragment's request factory. Callers put a mode from 1 to 5, an item id and the comment JSON in
 * the static pending fields before launching. On a fresh start onCreate consumes and clears those
 * fields, checks them, and adds the fragment. Any missing or invalid input finishes the activity.
 * After recreation, the mode comes back from the saved bundle and the retained fragment is found
 * again by its container id. The mode picks which request classes are built for loading and
 * posting replies.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetSubCommentsRequest;
import com.galmebex.android.api.InsertSubCommentRequest;
import com.galmebex.android.api.match.MatchPaged;
import com.galmebex.android.api.match.MatchTokenRequest;
import com.galmebex.android.api.news.NewsExtraRequest;
import com.galmebex.android.api.news.NewsItemRequest;
import com.galmebex.android.api.photos.PhotosExtraRequest;
import com.galmebex.android.api.photos.PhotosItemRequest;
import com.galmebex.android.api.profile.PagedProfileRequest;
import com.galmebex.android.api.profile.ProfileRequest;
import com.galmebex.android.api.video.VideoPagedRequest;
import com.galmebex.android.api.video.VideosSimpleRequest;

import org.json.JSONObject;

public class SubCommentsActivity extends GalmebexActivity implements SubCommentsListener, SubCommentsRequestFactory
{

    /**
     * Static hand-off from the launching code. It is read and cleared only on a fresh onCreate,
     * where 0 means nothing is pending, so the values must be set before each launch.
     */
    public static int pendingMode = 0;
    public static String pendingItemId = null;
    public static JSONObject pendingComment = null;

    /**
     * Selects the request family; 1 to 5 map to the match, news, photos, profile and video
     * classes, in that order, in both factory methods.
     */
    private int mode = 1;

    /**
     * A mode outside 1 to 5 returns null, and requestComments in the fragment treats that as
     * "nothing to load" and returns false.
     */
    @Override
    public GetSubCommentsRequest createPagedRequest(ApiCallback callback, String token, String siteId, String parentId, int page)
    {
        GetSubCommentsRequest request = null;
        switch (this.mode)
        {
            case 1:
            {
                request = new MatchPaged(callback, token, siteId, parentId, page);
                break;
            }
            case 2:
            {
                request = new NewsItemRequest(callback, token, siteId, parentId, page);
                break;
            }
            case 3:
            {
                request = new PhotosItemRequest(callback, token, siteId, parentId, page);
                break;
            }
            case 4:
            {
                request = new PagedProfileRequest(callback, token, siteId, parentId, page);
                break;
            }
            case 5:
            {
                request = new VideoPagedRequest(callback, token, siteId, parentId, page);
                break;
            }
        }
        return (request);
    }

    /**
     * As in createPagedRequest, an unknown mode yields null, and sendComment then returns without
     * sending.
     */
    @Override
    public InsertSubCommentRequest createPostRequest(ApiCallback callback, String token, String itemId, String parentId, String body)
    {
        InsertSubCommentRequest request = null;
        switch (this.mode)
        {
            case 1:
            {
                request = new MatchTokenRequest(callback, token, itemId, parentId, body);
                break;
            }
            case 2:
            {
                request = new NewsExtraRequest(callback, token, itemId, parentId, body);
                break;
            }
            case 3:
            {
                request = new PhotosExtraRequest(callback, token, itemId, parentId, body);
                break;
            }
            case 4:
            {
                request = new ProfileRequest(callback, token, itemId, parentId, body);
                break;
            }
            case 5:
            {
                request = new VideosSimpleRequest(callback, token, itemId, parentId, body);
                break;
            }
        }
        return (request);
    }

    @Override
    public void onSubCommentsLoaded(SubCommentsFragment fragment)
    {
    }

    /**
     * Result code 1 differs from both RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
     * tell this outcome apart.
     */
    @Override
    public void reset()
    {
        this.setResult(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        SubCommentsFragment fragment = null;
        String id = null;
        super.onCreate(savedInstanceState);
        android.support.v4.app.FragmentManager manager = this.getSupportFragmentManager();
        if (savedInstanceState == null)
        {
            // Cases 1 to 5 share one block; any other value, including 0 when nothing is pending,
            // goes to the default branch and finishes.
            switch (SubCommentsActivity.pendingMode)
            {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                {
                    this.mode = SubCommentsActivity.pendingMode;
                    // The pending mode is cleared straight away, so a later launch without fresh
                    // values falls into the default branch instead of reusing stale input.
                    SubCommentsActivity.pendingMode = 0;
                    // pendingItemId becomes the fragment's itemId. The parent id sent to the
                    // server is the comment's own comment_id.
                    id = SubCommentsActivity.pendingItemId;
                    // A null id clears the remaining pending fields and returns before
                    // setContentView, so no UI is built.
                    if (id == null)
                    {
                        SubCommentsActivity.pendingItemId = null;
                        SubCommentsActivity.pendingComment = null;
                        this.finish();
                        return;
                    }
                    SubCommentsActivity.pendingItemId = null;
                    JSONObject comment = SubCommentsActivity.pendingComment;
                    if (comment == null)
                    {
                        this.finish();
                        return;
                    }
                    SubCommentsActivity.pendingComment = null;
                    // optString gives "" for a missing key and the text "null" for a JSON null;
                    // both count as having no id.
                    String commentId = comment.optString("comment_id");
                    if (commentId.equals("null") || commentId.length() == 0)
                    {
                        this.finish();
                        return;
                    }
                    fragment = new SubCommentsFragment();
                    // Retaining keeps this instance, with its comment and loaded list, across
                    // configuration changes; the restore branch depends on this.
                    fragment.setRetainInstance(true);
                    fragment.setComment(id, comment);
                    break;
                }
                default:
                {
                    SubCommentsActivity.pendingMode = 0;
                    SubCommentsActivity.pendingItemId = null;
                    SubCommentsActivity.pendingComment = null;
                    this.finish();
                    return;
                }
            }
        }
        else
        {
            // The mode comes from the bundle, because the static pending fields were already
            // cleared on the first creation.
            this.mode = savedInstanceState.getInt("mode");
            fragment = (SubCommentsFragment) manager.findFragmentById(android.R.id.content);
            if (fragment == null)
            {
                this.finish();
                return;
            }
        }
        // The container gets the same id that the transaction and findFragmentById use. The commit
        // runs after this onCreate returns, when the view is already set.
        FrameLayout layout = new FrameLayout(this);
        layout.setId(android.R.id.content);
        // A retained fragment is already re-added by the manager after recreation.
        if (savedInstanceState == null)
        {
            android.support.v4.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(android.R.id.content, fragment);
            transaction.commit();
        }
        this.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved so that the factory methods build the same request family after recreation.
        outState.putInt("mode", this.mode);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        this.trackScreen();
    }
}
