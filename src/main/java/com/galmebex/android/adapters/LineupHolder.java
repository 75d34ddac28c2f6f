/*
 * Caches a lineup row's number and name views for both teams, looked up once per inflated row.
 */
package com.galmebex.android.adapters;

import android.widget.TextView;

class LineupHolder {
	TextView homeNumber;
	TextView homeName;
	
	TextView awayName;
	TextView awayNumber;
}
