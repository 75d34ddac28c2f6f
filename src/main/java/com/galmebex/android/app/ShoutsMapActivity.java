/*
 * Hosts the shouts map fragment, with an options menu to refresh the map or open the shout dialog.
 * After a shout is sent, reset loads a new interstitial ad when the base activity's flag allows
 * it.
 */
package com.galmebex.android.app;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.MenuResources;
import com.galmebex.android.ResourceIds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public class ShoutsMapActivity extends GalmebexActivity {    		
    
	protected void reset() {
		if (this.interstitialGoogleEnabled) {
			// A new ad is made on every call, carrying the team targeting key and value as AdMob
			// extras.
			this.interstitialAd=new InterstitialAd(this);
        	interstitialAd.setAdUnitId(interstitialAdIdGoogle);
        	Bundle bundle = new Bundle();
        	bundle.putString(customTargetingTeamKey, customTargetingTeamValue);
        	AdMobExtras extras = new AdMobExtras(bundle);
        	AdRequest request = new AdRequest.Builder().addNetworkExtras(extras).build();        
        	interstitialAd.loadAd(request);
        	interstitialAd.setAdListener(new GoogleInterstitialAdListener(this));
		}
	}	

	/**
	 * A shout has just been sent from the map: the interstitial hook runs.
	 */
	void onShoutSubmitted() {
		reset();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutResources.shouts_map);
		this.setupAdBanner();		
		this.setupSlidingMenu();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getSupportMenuInflater();
		inflater.inflate(MenuResources.shouts_map_options, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		
		ShoutsMapFragment fragment = (ShoutsMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.map);
		// Without the map fragment no item is handled and false is returned, so the superclass is
		// not consulted either.
		if (fragment == null) {
			return false;
		}
		
		if (itemId == ResourceIds.update) {
			// The map is cleared before the shouts are loaded again.
			fragment.map.clear();
			fragment.loadShouts();
			return true;			
		}
		else if (itemId == ResourceIds.shout) {
			fragment.showShoutDialog();
			return true;
		}
		else {
			return super.onOptionsItemSelected(item);
		}
	}
}
