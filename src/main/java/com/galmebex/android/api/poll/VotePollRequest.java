/*
 * A vote request for module "poll" and method "sendVote". The constructor rejects a null poll id
 * or answer id, so getParams always has both values to add to the map it gets from
 * super.getParams. getAnswerId returns the stored answer id.
 */
package com.galmebex.android.api.poll;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class VotePollRequest extends ApiRequest {
	
	private String answerId;
	private String pollId;
	
	public VotePollRequest(ApiCallback callback, String sessionId, String pollId, String answerId) {
		// Passes null as the site id, unlike CurrentPollRequest.
		super(callback, sessionId, null);
		if(pollId == null || answerId == null)
			throw new IllegalArgumentException();
		this.pollId = pollId;
		this.answerId = answerId;
	}

	@Override
	public String getModule() {
		return "poll";
	}

	@Override
	public String getMethodName() {
		return "sendVote";
	}
	
	public String getAnswerId() {
		return answerId;
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		// Both keys are added after the base parameters, so with ordinary Map put semantics they
		// replace any base entry that uses the same key.
		params.put("poll_id", pollId);
		params.put("answer_id", answerId);
		return params;
	}

}
