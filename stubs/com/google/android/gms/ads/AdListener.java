// Stand-in for Google's mobile ads SDK, which is not rebuilt here: only the members the app calls.
package com.google.android.gms.ads;

/**
 * Told by AdView when its ad has loaded.
 */
public class AdListener {

	public void onAdLoaded() {
	}
}
