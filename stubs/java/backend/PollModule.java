// Stand-in for the app's backend server: module "poll".
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Module "poll": getCurrent (with already_voted for the token's user) and sendVote (one per user, else 409). */
final class PollModule implements Module {

	@Override
	public Object handle(String method, Request req) throws ApiException, JSONException {
		JSONObject poll = req.store.data.optJSONObject("poll");
		switch (method) {
		case "getCurrent":
			if (poll == null)
				// As the match module's "no current match": a poll with a null id.
				return Store.json("poll_id", null, "question", null);
			return toJson(poll, req.user());
		case "sendVote": {
			JSONObject user = req.needUser();
			if (poll == null || !poll.optString("poll_id").equals(req.need("poll_id")))
				throw new ApiException(404, "Poll not found");
			String answerId = req.need("answer_id");
			JSONArray options = poll.getJSONArray("options");
			for (int i = 0; i < options.length(); i++) {
				JSONObject option = options.getJSONObject(i);
				if (option.optString("answer_id").equals(answerId)) {
					if (Store.hasVoted(poll, user))
						throw new ApiException(409, "Already voted");
					poll.getJSONArray("voters").put(user.optString("user_id"));
					option.put("num_votes", option.optInt("num_votes") + 1);
					return toJson(poll, user);
				}
			}
			throw new ApiException(404, "Answer not found");
		}
		default:
			throw new ApiException(404, "Unknown method: poll/" + method);
		}
	}

	/** The poll as the app reads it: poll_id, question, options, num_votes (total), already_voted. */
	private static JSONObject toJson(JSONObject poll, JSONObject user) throws JSONException {
		JSONArray options = new JSONArray();
		int total = 0;
		JSONArray seeded = poll.getJSONArray("options");
		for (int i = 0; i < seeded.length(); i++) {
			JSONObject o = seeded.getJSONObject(i);
			options.put(Store.json("answer_id", o.optString("answer_id"), "answer", o.optString("answer"),
					"num_votes", o.optInt("num_votes")));
			total += o.optInt("num_votes");
		}
		return Store.json("poll_id", poll.optString("poll_id"), "question", poll.optString("question"),
				"options", options, "num_votes", total, "already_voted", Store.hasVoted(poll, user));
	}
}
