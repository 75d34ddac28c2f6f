/*
 * Caches an album row's name and count views so they are looked up once per inflated row.
 */
package com.galmebex.android.adapters;

import android.widget.TextView;

class AlbumHolder
{
	TextView nameView;
	TextView countView;
}
