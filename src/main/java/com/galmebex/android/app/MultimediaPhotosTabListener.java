/*
 * Shows the photo gallery fragment when its action bar tab is selected and detaches it when the
 * tab is unselected. The fragment is found by the "photos" tag. It is created and added only when
 * that lookup finds nothing; later it is only attached or detached, so the same instance is reused
 * across tab switches.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;

import com.galmebex.android.ResourceIds;

/** Selecciona el panel de fotos. */
class MultimediaPhotosTabListener implements ActionBar.TabListener
{
	final MultimediaActivity activity;
	
	MultimediaPhotosTabListener (MultimediaActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onTabReselected (ActionBar.Tab tab, FragmentTransaction ft)
	{
	}
	
	@Override
	public void onTabSelected (ActionBar.Tab tab, FragmentTransaction ft)
	{
		this.activity.selectedTab = 0;
		
		// Si no nos dan una transacción, creamos una propia.
		FragmentManager fragMgr = this.activity.getSupportFragmentManager();
		// A transaction passed in is left for the caller to commit; only a transaction begun here
		// is committed by this method.
		boolean needsTransaction = false;
		
		if (ft == null)
		{
			ft = fragMgr.beginTransaction();
			needsTransaction = true;
		}
		
		// Buscar el fragment.
		MultimediaAlbumFragment frag = (MultimediaAlbumFragment) fragMgr.findFragmentByTag ("photos");
		
		if (frag == null)
		{
			frag = new MultimediaAlbumFragment();
			// Retaining the instance keeps the fragment object and its fields across configuration
			// changes such as rotation.
			frag.setRetainInstance (true);
			ft.add (ResourceIds.content, frag, "photos");
		}
		
		else ft.attach (frag);
		
		this.activity.currentFragment = frag;
		
		if (needsTransaction) ft.commit();
	}
	
	@Override
	public void onTabUnselected (ActionBar.Tab tab, FragmentTransaction ft)
	{
		// currentFragment stays null until another tab's onTabSelected sets it.
		this.activity.currentFragment = null;
		
		// Si no nos dan una transacción, creamos una propia.
		FragmentManager fragMgr = this.activity.getSupportFragmentManager();
		boolean needsTransaction = false;
		
		if (ft == null)
		{
			ft = fragMgr.beginTransaction();
			needsTransaction = true;
		}
		
		// Buscar el fragment.
		MultimediaAlbumFragment frag = (MultimediaAlbumFragment) fragMgr.findFragmentByTag ("photos");
		if (frag != null) ft.detach (frag);
		
		if (needsTransaction) ft.commit();
	}
}
