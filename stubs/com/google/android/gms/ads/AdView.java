// Stand-in for Google's mobile ads SDK, which is not rebuilt here: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain grey bar with the word "Ad". loadAd asks no network: it tells the listener at once that
 * an ad loaded.
 */
public class AdView extends TextView {

	private AdListener mAdListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (mAdListener != null) {
			mAdListener.onAdLoaded();
		}
	}

	/**
	 * These are empty here, whereas the SDK's AdView pauses, resumes and releases its ad.
	 */
	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
