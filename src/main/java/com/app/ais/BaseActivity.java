/*
 * Hosts every screen in R.id.container. The home newspaper list goes in on first create, and the
 * options menu adds the settings screen or the favourites list. Both lists are the same
 * NewsPaperListFragment, told apart only by the KEY_DATA_TYPE argument, and they share one tag.
 * Menu screens replace the current one and go on the back stack, so Back returns to the screen
 * that was shown before.
 */
package com.app.ais;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.app.ais.util.AppConstants;
import com.webplusandroid.urdunews.R;

/**
 * Home screen: holds the fragments in R.id.container, starting with the home list of newspapers.
 */
public class BaseActivity extends FragmentActivity {

	public static String mCurrentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		// With saved state the fragment manager restores the list that already exists, so adding
		// only when there is none keeps a second list from stacking up.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, newsPaperList(AppConstants.DATA_TYPE_HOME), AppConstants.FRAGMENT_TAG_NEWS_PAPER_LIST)
					.commit();
		}
	}

	private Fragment newsPaperList(int dataType) {
		Bundle bundle = new Bundle();
		bundle.putInt(AppConstants.KEY_DATA_TYPE, dataType);
		NewsPaperListFragment fragment = new NewsPaperListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_settings:
				show(new SettingFragmentNew(), AppConstants.FRAGMENT_TAG_SETTING);
				return true;
			case R.id.action_favourite:
				show(newsPaperList(AppConstants.DATA_TYPE_FAVOURITE), AppConstants.FRAGMENT_TAG_NEWS_PAPER_LIST);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void show(Fragment fragment, String tag) {
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).addToBackStack(null).commit();
	}
}
