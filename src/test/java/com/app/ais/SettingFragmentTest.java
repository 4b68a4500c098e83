/*
 * Opens the settings screen from the home menu before each test and checks what its rows show and
 * which intents their taps start. Started intents are read from Robolectric's queue of started
 * activities rather than launched. Store links switch from the web page to the market scheme once
 * a package for the store app is installed in the shadow package manager. The older
 * SettingFragment is checked by placing it in the container under the same tag.
 */
package com.app.ais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ais.util.AppConstants;
import com.webplusandroid.urdunews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

	/**
	 * Prefix of the store's web page; tests append a package name to it.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=";

	private BaseActivity activity;

	@Before
	public void openSettings() {
		activity = LaunchTest.home();
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View settings() {
		return activity.getSupportFragmentManager().findFragmentByTag(AppConstants.FRAGMENT_TAG_SETTING).getView();
	}

	/** Taps a row and returns the intent that it started. */
	private Intent tap(View root, int rowId) {
		root.findViewById(rowId).performClick();
		idle();
		// Each call takes the intent off the queue, so every tap needs its own read.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void installStoreApp() {
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(activity.getPackageManager()).installPackage(store);
	}

	@Test
	public void showsTheInstalledVersionName() {
		// "1.0" is the version name of the installed package as Robolectric reports it.
		assertEquals("1.0", ((TextView) settings().findViewById(R.id.textViewSettingVersion)).getText().toString());
	}

	@Test
	public void rateOpensTheStorePageInTheStoreAppWhenInstalledElseOnTheWeb() {
		// With no store app installed, the rate row opens the web page.
		Intent web = tap(settings(), R.id.linearlayoutSettingRate);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(STORE + activity.getPackageName(), web.getDataString());

		installStoreApp();
		assertEquals("market://details?id=" + activity.getPackageName(), tap(settings(), R.id.linearlayoutSettingRate).getDataString());
	}

	@Test
	public void shareOpensAChooserWithTheTextAndSubject() {
		// The share intent travels inside the chooser as EXTRA_INTENT.
		Intent chooser = tap(settings(), R.id.linearlayoutSettingShare);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Only the end of the text is fixed, so any leading message can change without breaking
		// the test.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				"اردو اخبار Urdu Newspapers: " + STORE + activity.getPackageName()));
		assertEquals("Try اردو اخبار Urdu Newspapers Android App", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void aboutShowsTheAboutScreenAndBackReturnsToSettingsThenTheList() {
		settings().findViewById(R.id.linearlayoutSettingAbout).performClick();
		idle();
		Fragment about = activity.getSupportFragmentManager().findFragmentByTag(AppConstants.FRAGMENT_TAG_ABOUT_US);
		assertTrue(about instanceof AboutUsFragment);
		assertTrue(about.getView().isShown());

		// About went on the back stack above settings, so one Back returns to settings and a
		// second returns to the list.
		activity.onBackPressed();
		idle();
		assertTrue(settings().isShown());

		activity.onBackPressed();
		idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag(AppConstants.FRAGMENT_TAG_NEWS_PAPER_LIST).getView().isShown());
	}

	@Test
	public void feedbackOpensAMailChooserWithTheVersionInTheSubjectOrToastsWithoutAMailApp() {
		Intent chooser = tap(settings(), R.id.linearlayoutSettingFeedback);
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// The version name follows the app name with no space between them.
		assertEquals("Feedback : اردو اخبار Urdu Newspapers1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// With activity checking on, starting an intent that no installed activity handles throws
		// ActivityNotFoundException, and the screen then shows this toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(settings(), R.id.linearlayoutSettingFeedback);
		assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void appListShowsEveryAppAndATapOpensItsStorePage() {
		ListView apps = (ListView) settings().findViewById(R.id.listViewSettingsApp);
		// The app list has 16 rows; row 6 must show APP_NAME[6] with an icon.
		assertEquals(16, apps.getAdapter().getCount());
		View row = apps.getAdapter().getView(6, null, apps);
		assertEquals(AppConstants.APP_NAME[6], ((TextView) row.findViewById(R.id.textViewSIAppName)).getText().toString());
		assertNotNull(((android.widget.ImageView) row.findViewById(R.id.imageViewSIAppIcon)).getDrawable());

		// With no store app installed, the tap opens the web store page for APP_PKG[6].
		apps.performItemClick(row, 6, 6);
		assertEquals(STORE + AppConstants.APP_PKG[6], shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void firstSettingsScreenShowsTheVersionAndOpensItsThreeAppsStorePages() {
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new SettingFragment(), AppConstants.FRAGMENT_TAG_SETTING).commit();
		idle();
		assertEquals("1.0", ((TextView) settings().findViewById(R.id.textViewSettingVersion)).getText().toString());
		assertEquals(STORE + "com.example.storiesapp", tap(settings(), R.id.linearlayoutSettingApp1).getDataString());
		assertEquals(STORE + "com.example.newsapp", tap(settings(), R.id.linearlayoutSettingApp2).getDataString());
		installStoreApp();
		assertEquals("market://details?id=com.example.hangmanapp", tap(settings(), R.id.linearlayoutSettingApp3).getDataString());
	}
}
