/*
 * Follows the same launch path as the UI tests, finds the home list by its fragment tag and prints
 * the activity title, the row count and the names of the first five rows. Rows are built through
 * the adapter with no convert view, and the loop needs at least five papers.
 */
package com.app.ais;

import android.widget.ListView;
import android.widget.TextView;

import com.app.ais.util.AppConstants;
import com.webplusandroid.urdunews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as its launcher would and prints what the home screen shows.
 * Run it with the README's start command; the test run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() {
		BaseActivity home = LaunchTest.home();
		ListView list = (ListView) home.getSupportFragmentManager()
				.findFragmentByTag(AppConstants.FRAGMENT_TAG_NEWS_PAPER_LIST).getView().findViewById(R.id.listViewNLNews);
		System.out.println(home.getTitle() + ": " + list.getAdapter().getCount() + " newspapers");
		for (int i = 0; i < 5; i++) {
			TextView name = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textViewNPLDisplayName);
			System.out.println("  " + (i + 1) + ". " + name.getText());
		}
	}
}
