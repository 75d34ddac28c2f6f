/*
 * Reads the competition from the first item of the reply's data array and, when one is found,
 * stores its id and name on the activity and loads the classification; every other outcome closes
 * the activity.
 */
package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;

import org.json.JSONArray;
import org.json.JSONObject;

class CompetitionCallback implements ApiCallback {

	final ResultsActivity activity;
	
	CompetitionCallback(ResultsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		if (activity.isFinishing()) return;
		
		// The progress indicator is hidden before the reply is analysed, so it is off on every
		// path, including those that finish.
		activity.setSupportProgressBarIndeterminateVisibility(
				Boolean.FALSE);
		
		// analyse results
		JSONArray itemsArray = ApiResults.getDataArray(activity, response);
		// A null array closes the activity with no toast from this class.
		if (itemsArray == null) {
			activity.finish();
		} else if (itemsArray.length() == 0) {
			Toast.makeText(activity, 
					AppStrings.no_competition, Toast.LENGTH_LONG).show();
			activity.finish();
		} else {
			JSONObject item = itemsArray.optJSONObject(0);
			if (item == null) {
				Toast.makeText(activity, 
						AppStrings.no_competition, Toast.LENGTH_LONG).show();
				activity.finish();
			} else {
				// Only the first item counts. A missing key gives null here, while a JSON null
				// comes back from optString as the text "null", which the next branch catches.
				activity.competitionId = item.optString("competition_id", null);
				if (activity.competitionId == null) {
					Toast.makeText(activity, 
							AppStrings.no_match, Toast.LENGTH_LONG).show();
					activity.finish();
				} else if (activity.competitionId.equals("null")) {
					Toast.makeText(activity, 
							AppStrings.no_match, Toast.LENGTH_LONG).show();
					activity.finish();
				} else {
					activity.competitionName = item.optString("competition_name");
					if (activity.competitionName == null) activity.competitionName = "";
					
					activity.loadClassification();
				}
			}
		}
	}
}
