/*
 * Shows one parent comment, a list of its replies and an input for posting a new reply. The host
 * activity must implement SubCommentsRequestFactory, which builds every load and send request; it
 * may also implement SubCommentsListener. setComment stores the item and comment, resets paging,
 * and tries to load page 1. That first try fails quietly before onAttach because the factory is
 * not set yet, and onAttach then repeats it. The view fields are set in onCreateView, and
 * renderComment checks each one for null, so it can run before or after the views exist. The
 * loading flag blocks a second load while one is running.
 */
package com.galmebex.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.adapters.SubcommentAdapter;
import com.galmebex.android.api.GetSubCommentsRequest;
import com.galmebex.android.api.InsertSubCommentRequest;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class SubCommentsFragment extends GalmebexFragment
{

    /**
     * Package-private fields can be reached by the callback and listener classes in this package
     * that are given this fragment.
     */
    ImageView avatarView;
    private TextView authorView;
    private TextView bodyView;
    private TextView commentsCountView;
    private TextView dateView;
    private ListView listView;
    ProgressBar progressBar;
    SubcommentAdapter commentsAdapter;
    EditText commentInput;
    private String itemId;
    JSONObject comment;
    int offset;
    int page;
    /**
     * Set to true only in requestComments; no method of this class sets it back to false, so
     * further loads are refused until another class clears it.
     */
    boolean loading;
    long lastTimestamp;
    SubCommentsRequestFactory requestFactory;
    SubCommentsListener activityDelegate;

    /**
     * The adapter is created here rather than in onCreateView, so a retained instance keeps its
     * list data when its views are rebuilt.
     */
    public SubCommentsFragment()
    {
        this.itemId = null;
        this.comment = null;
        this.offset = 0;
        this.page = 1;
        this.loading = false;
        this.lastTimestamp = 0;
        this.commentsAdapter = new SubcommentAdapter();
    }

    /**
     * Returns false without starting anything if a load is already running, if there is no factory
     * or comment, if the comment has no usable comment_id, if the session has neither token nor
     * site id, or if the factory returns null. Only after all these checks does it set loading and
     * start the request.
     */
    final boolean requestComments(int page)
    {
        if (this.loading)
        {
            return (false);
        }
        if (this.requestFactory == null)
        {
            return (false);
        }
        if (this.comment == null)
        {
            return (false);
        }
        String parentId = this.comment.optString("comment_id");
        if (parentId.equals("null") || parentId.length() == 0)
        {
            return (false);
        }
        UserSession session = UserSession.getInstance();
        String token = session.getToken();
        String siteId = session.getSiteId();
        // The load goes ahead when at least one of token or site id is set; for example, a
        // logged-out session that has a site id can still read replies.
        if (token == null && siteId == null)
        {
            return (false);
        }
        SubCommentsLoadCallback callback = new SubCommentsLoadCallback(this);
        // The callback is given the parent id and page, so that it can match the response to the
        // request that produced it.
        callback.commentId = parentId;
        callback.page = page;
        GetSubCommentsRequest request = this.requestFactory.createPagedRequest(callback, token, siteId, parentId, page);
        if (request == null)
        {
            return (false);
        }
        this.loading = true;
        if (this.progressBar != null)
        {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        request.execute();
        return (true);
    }

    /**
     * Posts the text of the input as a reply to the current comment. Without a token it only sends
     * lifecycle code 21; otherwise it sends code 10 just before executing the request. This method
     * does not clear the input.
     */
    public void sendComment()
    {
        if (this.requestFactory == null)
        {
            return;
        }
        String token = UserSession.getInstance().getToken();
        if (token == null)
        {
            this.notifyLifecycle(21);
            return;
        }
        if (this.comment == null)
        {
            return;
        }
        if (this.itemId == null)
        {
            return;
        }
        String parentId = this.comment.optString("comment_id");
        if (parentId.equals("null") || parentId.length() == 0)
        {
            return;
        }
        if (this.commentInput == null)
        {
            return;
        }
        String body = this.commentInput.getText().toString();
        // Only an empty string is rejected; a body of spaces is still sent.
        if (body.length() == 0)
        {
            return;
        }
        InsertSubCommentRequest request = this.requestFactory.createPostRequest(new SubCommentSendCallback(this), token, this.itemId, parentId, body);
        if (request == null)
        {
            return;
        }
        this.notifyLifecycle(10);
        request.execute();
    }

    /**
     * itemId is always replaced. Paging state resets and a reload starts only when a different
     * JSONObject instance is passed, compared by reference, not by content.
     */
    public void setComment(String itemId, JSONObject comment)
    {
        this.itemId = itemId;
        if (this.comment != comment)
        {
            this.comment = comment;
            this.commentsAdapter.setData(null);
            this.offset = 0;
            this.page = 1;
            this.lastTimestamp = 0;
            this.renderComment();
            if (comment != null)
            {
                // When called before onAttach, requestFactory is still null and this returns false.
                // onAttach then performs the load.
                this.loadComments();
            }
        }
    }

    /**
     * Always restarts from page 1; the stored page field is not used here.
     */
    public boolean loadComments()
    {
        return (this.requestComments(1));
    }

    /**
     * A JSON null field is shown as empty text, and a missing num_subcomments shows 0. The avatar
     * loads only from a URL that parses; for example, a missing photo field gives "", which does
     * not parse and leaves the avatar unchanged. The progress bar is shown here while loading but
     * never hidden.
     */
    protected void renderComment()
    {
        if (this.authorView != null)
        {
            if (this.comment != null)
            {
                String value = this.comment.optString("comment_name_author");
                if (value.equals("null"))
                {
                    value = null;
                }
                this.authorView.setText(value);
            }
            else
            {
                this.authorView.setText(null);
            }
        }
        if (this.bodyView != null)
        {
            if (this.comment != null)
            {
                String value = this.comment.optString("comment_body");
                if (value.equals("null"))
                {
                    value = null;
                }
                this.bodyView.setText(value);
            }
            else
            {
                this.bodyView.setText(null);
            }
        }
        if (this.commentsCountView != null)
        {
            if (this.comment != null)
            {
                int value = this.comment.optInt("num_subcomments");
                this.commentsCountView.setText(Integer.toString(value));
            }
            else
            {
                this.commentsCountView.setText("0");
            }
        }
        if (this.dateView != null)
        {
            if (this.comment != null)
            {
                String value = this.comment.optString("comment_date");
                if (value.equals("null"))
                {
                    value = null;
                }
                this.dateView.setText(value);
            }
            else
            {
                this.dateView.setText(null);
            }
        }
        if (this.comment != null)
        {
            String value = this.comment.optString("comment_photo_author");
            try
            {
                URL url = new URL(value);
                ImageLoader.getInstance().load(url, false, new SubCommentsAvatarCallback(this));
            }
            catch (MalformedURLException e)
            {
            }
        }
        if (this.loading)
        {
            if (this.progressBar != null)
            {
                this.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The factory cast is required and fails with a descriptive exception; the listener is
     * optional. Each attach calls loadComments, so a retained instance reloads page 1 after
     * recreation unless a load is still flagged as running.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try {
            this.requestFactory = (SubCommentsRequestFactory) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SubCommentsRequestFactory");
        }
        if (activity instanceof SubCommentsListener)
        {
            this.activityDelegate = (SubCommentsListener) activity;
        }
        this.loadComments();
    }

    /**
     * Stacking from the bottom with TRANSCRIPT_MODE_ALWAYS_SCROLL keeps the newest replies in view
     * as data arrives. renderComment runs last, so a comment set before the views existed is shown
     * now.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(LayoutResources.subcomments, container, false);
        this.avatarView = (ImageView) v.findViewById(ResourceIds.avatar);
        this.authorView = (TextView) v.findViewById(ResourceIds.author);
        this.bodyView = (TextView) v.findViewById(ResourceIds.body);
        this.commentsCountView = (TextView) v.findViewById(ResourceIds.comments);
        this.dateView = (TextView) v.findViewById(ResourceIds.date);
        this.listView = (ListView) v.findViewById(ResourceIds.list);
        this.listView.setAdapter(this.commentsAdapter);
        this.listView.setStackFromBottom(true);
        this.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        this.progressBar = (ProgressBar) v.findViewById(ResourceIds.progress);
        this.commentInput = (EditText) v.findViewById(ResourceIds.comment);
        Button send = (Button) v.findViewById(ResourceIds.send);
        send.setOnClickListener(new SubCommentsClickListener(this));
        this.renderComment();
        return (v);
    }
}
