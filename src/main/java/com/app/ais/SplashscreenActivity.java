/*
 * Shows the splash layout, installs a global uncaught-exception handler, opens and closes the
 * database, and adds one to the stored launch count. After a one-second delay it inserts one row
 * per entry of the NewsUtil paper arrays, marks the first run as done, and starts BaseActivity.
 * The delayed step runs on the main thread through a Handler.
 */
package com.app.ais;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.app.ais.controller.NewsPaperListController;
import com.app.ais.dbhelper.HelperDB;
import com.app.ais.exceptionhandler.GlobalExceptionHandler;
import com.app.ais.prefs.PrefValues;
import com.app.ais.util.AppConstants;
import com.app.ais.util.NewsUtil;
import com.webplusandroid.urdunews.R;

public class SplashscreenActivity extends Activity {

	private static final String TAG = "SplashscreenActivity";

	private static final int SPLASH_DISPLAY_LENGTH = 1000;

	private boolean flagFirstRun;
	private SharedPreferences mSharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_splashscreen_activity);

		// Installed before the steps below so their uncaught exceptions reach
		// GlobalExceptionHandler.
		Thread.setDefaultUncaughtExceptionHandler(new GlobalExceptionHandler(getApplicationContext()));
		
		HelperDB helperDB = new HelperDB(SplashscreenActivity.this);
		helperDB.openDatabase();
		helperDB.close();

		mSharedPreferences = getPreferences(Activity.MODE_PRIVATE);
		flagFirstRun = mSharedPreferences.getBoolean(AppConstants.KEY_FIRST_RUN_SUCCESS, false);

		// The stored count is read, incremented and written back, so each launch adds one.
		PrefValues.putPrefValueInt(getActivity(), AppConstants.KEY_LAUNCH_COUNT,
				(PrefValues.getPrefValueInt(getActivity(), AppConstants.KEY_LAUNCH_COUNT) + 1));

		new Handler().postDelayed(new Runnable() {
			public void run() {
				getFirstScreenData();
			}

		}, SPLASH_DISPLAY_LENGTH);
	}

	private void getFirstScreenData() {
		NewsPaperListController mNewsPaperListController = new NewsPaperListController(SplashscreenActivity.this);
		for (int i = 0; i < NewsUtil.PAPER_NAME.length; i++) {
			// Ids are 1-based strings, so index 0 is stored as "1"; the four NewsUtil arrays are
			// indexed together and must be equally long.
			mNewsPaperListController.insertIntoNewsPaperListTable("" + (i + 1), NewsUtil.PAPER_NAME[i],
					NewsUtil.DISPLAY_NAME[i], NewsUtil.LINK_NAME[i], NewsUtil.IMAGE_NAME[i]);
		}
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putBoolean(AppConstants.KEY_FIRST_RUN_SUCCESS, true);
		// commit writes the flag synchronously before BaseActivity starts.
		editor.commit();

		startBaseActivity();
	}

	private void startBaseActivity() {
		Intent intent = new Intent(SplashscreenActivity.this, BaseActivity.class);
		SplashscreenActivity.this.startActivity(intent);
		// Finishing removes the splash, so Back from BaseActivity does not return to it.
		SplashscreenActivity.this.finish();
	}

	private Activity getActivity() {
		return SplashscreenActivity.this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
