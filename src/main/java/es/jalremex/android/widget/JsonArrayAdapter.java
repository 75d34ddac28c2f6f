/*
 * Adapter base that serves a JSONArray's elements as list items, leaving view creation to
 * subclasses.
 */
package es.jalremex.android.widget;

import android.widget.BaseAdapter;

import org.json.JSONArray;

public abstract class JsonArrayAdapter extends BaseAdapter {
	private JSONArray data = new JSONArray();
	
	public void setData(JSONArray data) {
		// The identity check means that re-passing a mutated array sends no change notification.
		if(this.data != data) {
			if(data != null) {
				this.data = data;
			} else {
				this.data = new JSONArray();
			}
			
			notifyDataSetChanged();
		}
	}
	
	public JSONArray getData() {
		return data;
	}
	
	@Override
	public int getCount() {
		return data.length();
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position yields null rather than an exception.
		return data.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
