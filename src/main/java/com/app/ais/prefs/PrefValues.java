/*
 * Reads and writes int values in the private AppConstants.APP_PREF preferences file, opening it
 * again on each call.
 */
package com.app.ais.prefs;

import android.content.Context;

import com.app.ais.util.AppConstants;

/**
 * Int values kept in the app's shared preferences, AppConstants.APP_PREF.
 */
public class PrefValues {

	public static void putPrefValueInt(Context context, String key, int value) {
		// commit() writes synchronously before returning, so a read straight after sees the value;
		// its boolean result is dropped.
		context.getSharedPreferences(AppConstants.APP_PREF, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	/**
	 * Returns 0 when the key is absent.
	 */
	public static int getPrefValueInt(Context context, String key) {
		return context.getSharedPreferences(AppConstants.APP_PREF, Context.MODE_PRIVATE).getInt(key, 0);
	}
}
