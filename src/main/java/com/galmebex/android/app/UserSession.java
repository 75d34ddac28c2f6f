/*
 * Holds the one shared login session: token, user name, photo, and the site and app settings. The
 * constructor reads the site settings from app resources, and most setters stamp modifiedTime.
 * That stamp decides whether a bundle restore replaces the current state. The state is saved to
 * and loaded from private shared preferences named "session" and to and from a bundle, each with
 * its own subset of fields.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.galmebex.android.AppColors;
import com.galmebex.android.AppStrings;
import com.galmebex.android.IntegerResources;

import java.net.MalformedURLException;
import java.net.URL;

public class UserSession {

	public static final int dimGrayColor = AppColors.dim_gray;
	
	/**
	 * Milliseconds of the last change; 0 means unset.
	 */
	private long modifiedTime = 0;
	private String token = null;
	private String username = null;
	private String userPhoto = null;
	private String siteId = null;
	private String siteName = null;
	private String appName = null;
	private String teamName = null;
	private URL joinUsUrl = null;
	private Integer headersColor = null;
	private String sessionExtra = null;

	/**
	 * Returns the one instance held by SessionHolder, created when that class is first loaded.
	 */
	public static UserSession getInstance() {
		return SessionHolder.instance;
	}
	
	/**
	 * Being logged in depends only on a non-null token.
	 */
	public static boolean isLoggedIn() {
		return (getInstance().getToken() != null);
	}
	
	UserSession() {
		this.siteId = GalmebexApplication.getAppContext().getString(
				AppStrings.config_siteId);
		Log.d("Session", "siteId: " + this.siteId);
		// A configured site id of "-1", in any letter case, marks an app without a fixed site; all
		// site settings, the site id included, are then left null.
		if (!this.siteId.equalsIgnoreCase("-1")) {
			this.siteName = GalmebexApplication.getAppContext().getString(
					AppStrings.config_sitename);
			Log.d("Session", "sitename: " + this.siteName);
			this.appName = GalmebexApplication.getAppContext().getString(
					AppStrings.config_appname);
			Log.d("Session", "appname: " + this.appName);
			this.teamName = GalmebexApplication.getAppContext().getString(
					AppStrings.config_team);
			Log.d("Session", "team: " + this.teamName);
			this.headersColor = Integer.valueOf(GalmebexApplication.getAppContext().getResources().getInteger(
					IntegerResources.config_headersColor));
			Log.d("Session", "headersColor: " + this.headersColor);
			
			try {
				this.joinUsUrl = new URL(GalmebexApplication.getAppContext().getString(
						AppStrings.config_joinUsURL));
				Log.d("Session", "joinUsURL: " + this.joinUsUrl);
			} catch (MalformedURLException mue) {
				this.joinUsUrl = null;
			}
		} else {
			this.siteId = null;
			this.siteName = null;
			this.teamName = null;
			this.joinUsUrl = null;
			this.headersColor = null;
		}
	}
	
	public void setToken(String token) {
		this.token = token;
		modifiedTime = System.currentTimeMillis();
	}
	
	public void setUsername(String username) {
		this.username = username;
		modifiedTime = System.currentTimeMillis();
	}
	
	/**
	 * Unlike token, username and site id, user photo and session extra do not update modifiedTime.
	 */
	public void setUserPhoto(String photo) {
		this.userPhoto = photo;
	}
	
	public void setSiteId(String siteId) {
		this.siteId = siteId;
		modifiedTime = System.currentTimeMillis();
	}
	
	public void setSessionExtra(String sessionExtra) {
		this.sessionExtra = sessionExtra;
	}
	
	public String getToken() {
		return token;
	}
	
	public String getUsername() {
		return username;
	}
	
	public String getUserPhoto() {
		return userPhoto;
	}
	
	public String getSiteId() {
		return siteId;
	}
	
	public String getAppName() {
		return appName;
	}
	
	public long getModifiedTime() {
		return modifiedTime;
	}
	
	public Integer getHeadersColor() {
		return headersColor;
	}
	
	public String getSessionExtra() {
		return sessionExtra;
	}
	
	public void touch() {
		modifiedTime = System.currentTimeMillis();
	}
	
	/**
	 * Site settings and modifiedTime are kept, so clearing a login does not change which copy
	 * restoreFromBundle prefers.
	 */
	public void clearSession() {
		this.token = null;
		this.username = null;
		this.userPhoto = null;
	}
	
	public boolean loadFromPreferences(Context context) {
		if (context == null) return false;
		SharedPreferences p = context.getSharedPreferences("session", Context.MODE_PRIVATE);
		modifiedTime = p.getLong("session.modified", -1);
		// A missing "session.modified" key reads as -1, meaning nothing was saved; modifiedTime
		// goes back to 0 and the current fields are kept.
		if (modifiedTime < 0) {
			modifiedTime = 0;
			return false;
		}
		// Saved values overwrite the fields even when they are null; a saved null token, for
		// example, leaves the session logged out.
		this.token = p.getString("session.token", null);
		this.username = p.getString("session.username", null);
		// The photo is stored under the key "session.userEmail" in both load and save.
		this.userPhoto = p.getString("session.userEmail", null);
		this.siteId = p.getString("session.siteId", null);
		this.siteName = p.getString("session.sitename", null);
		this.teamName = p.getString("session.team", null);
		String joinUsURL = p.getString("session.joinUsURL", null);
		if (joinUsURL != null) {
			try {
				this.joinUsUrl = new URL(joinUsURL);
			} catch (MalformedURLException mue) {
				this.joinUsUrl = null;
			}
		} else {
			this.joinUsUrl = null;
		}
		return true;
	}
	
	/**
	 * Only modifiedTime, token, username, user photo (the avatar URL), site id, site name, team and join
	 * URL are written. App name, headers colour and session extra are not.
	 */
	public boolean saveToPreferences(Context context) {
		if (context == null) return false;
		SharedPreferences.Editor e = context.getSharedPreferences("session", Context.MODE_PRIVATE).edit();
		// The file is cleared first, so a null joinUsUrl leaves no old URL key behind.
		e.clear();
		e.putLong("session.modified", modifiedTime);
		e.putString("session.token", this.token);
		e.putString("session.username", this.username);
		e.putString("session.userEmail", this.userPhoto);
		e.putString("session.siteId", this.siteId);
		e.putString("session.sitename", this.siteName);
		e.putString("session.team", this.teamName);
		if (this.joinUsUrl != null) {
			e.putString("session.joinUsURL", this.joinUsUrl.toString());
		}
		// commit writes synchronously and returns whether the write succeeded.
		return e.commit();
	}
	
	public boolean restoreFromBundle(Bundle extras) {
		if (extras == null) return false;
		long modified = extras.getLong("session.modified", 0);
		// The newer stamp wins: a local 1000 against a bundle's 2000 takes the bundle, while equal
		// stamps or a bundle without the key, read as 0, change nothing.
		if (modifiedTime < modified) {
			modifiedTime = modified;
			this.token = extras.getString("session.token");
			this.username = extras.getString("session.username");
			this.siteId = extras.getString("session.siteId");
			this.siteName = extras.getString("session.sitename");
			this.teamName = extras.getString("session.team");
			String joinUsURL = extras.getString("session.joinUsURL");
			if (joinUsURL != null) {
				try {
					this.joinUsUrl = new URL(joinUsURL);
				} catch (MalformedURLException mue) {
					this.joinUsUrl = null;
				}
			} else {
				this.joinUsUrl = null;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Writes the same keys as saveToPreferences, but for the user photo.
	 */
	public boolean saveToBundle(Bundle extras) {
		if (extras == null) return false;
		extras.putLong("session.modified", modifiedTime);
		extras.putString("session.token", this.token);
		extras.putString("session.username", this.username);
		extras.putString("session.siteId", this.siteId);
		extras.putString("session.sitename", this.siteName);
		extras.putString("session.team", this.teamName);
		// A null joinUsUrl leaves the key out, and restoreFromBundle reads it back as null.
		if (this.joinUsUrl != null) {
			extras.putString("session.joinUsURL", this.joinUsUrl.toString());
		}
		return true;
	}
	
}
