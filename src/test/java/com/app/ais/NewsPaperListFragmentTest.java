/*
 * Exercises the newspaper list that BaseActivity shows, starting each test from a freshly launched
 * home screen with 70 seeded papers. Rows are read by asking the adapter for a new view at a
 * position, so they show the adapter's current data and not what is scrolled on screen. Changes
 * made straight through NewsPaperListController reach the list only after a reload, such as the
 * refresh menu item or a row-button action. Search, favourites, custom papers, categories and the
 * web page opened from a row are driven through the UI and the shadow menu.
 */
package com.app.ais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ais.controller.NewsPaperListController;
import com.app.ais.util.AppConstants;
import com.app.ais.util.NewsUtil;
import com.webplusandroid.urdunews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class NewsPaperListFragmentTest {

	private BaseActivity activity;

	@Before
	public void startHome() {
		activity = LaunchTest.home();
	}

	/**
	 * Runs pending main-looper work, such as fragment transactions committed by a click.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView list() {
		// Home and favourites share this tag, so it finds whichever list is in the container now.
		NewsPaperListFragment fragment = (NewsPaperListFragment) activity.getSupportFragmentManager()
				.findFragmentByTag(AppConstants.FRAGMENT_TAG_NEWS_PAPER_LIST);
		return (ListView) fragment.getView().findViewById(R.id.listViewNLNews);
	}

	private View row(int position) {
		ListView list = list();
		// A null convertView makes the adapter inflate a fresh row rather than reuse one.
		return list.getAdapter().getView(position, null, list);
	}

	private String rowName(int position) {
		return ((TextView) row(position).findViewById(R.id.textViewNPLDisplayName)).getText().toString();
	}

	private int rows() {
		return list().getAdapter().getCount();
	}

	/** Taps a row's favourite button; in favourites it answers the dialog with the given button. */
	private void tapRowButton(int position, Integer answer) {
		row(position).findViewById(R.id.imageViewNPLAddimage).performClick();
		// Null means no dialog is expected, as on the home list, where the tap adds the favourite
		// at once.
		if (answer != null) {
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(answer).performClick();
		}
		idle();
	}

	private void showFavourites() {
		shadowOf(activity).clickMenuItem(R.id.action_favourite);
		idle();
	}

	/** Stores a custom paper and opens the favourites list, where it shows. */
	private void addCustomPaper(String name) {
		new NewsPaperListController(activity).addCustomNewsPaperList(name, "http://example.com/" + name);
		showFavourites();
	}

	private void typeSearch(String text) {
		AutoCompleteTextView search = (AutoCompleteTextView) list().getRootView().findViewById(R.id.autoCompleteSearchList);
		// Robolectric's Filter filters and publishes at once, on this thread.
		search.setText(text);
		idle();
	}

	private void tapClearIcon() {
		AutoCompleteTextView search = (AutoCompleteTextView) list().getRootView().findViewById(R.id.autoCompleteSearchList);
		long now = SystemClock.uptimeMillis();
		// An ACTION_UP at x = width - 1, y = 5 lands on the field's right edge, where the clear
		// icon is tapped.
		search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 1, 5, 0));
		assertEquals("", search.getText().toString());
	}

	/** After a row-button change, a search for the changed paper finds nothing and clearing shows the reloaded list. */
	private void assertSearchUsesTheReloadedList(String changed, int reloadedRows) {
		typeSearch(changed);
		assertEquals(0, rows());
		tapClearIcon();
		assertEquals(reloadedRows, rows());
	}

	@Test
	public void homeListShowsOneRowPerPaperWithNamesLabelImageAndAdBar() {
		assertEquals(70, rows());
		View first = row(0);
		assertEquals(NewsUtil.DISPLAY_NAME[0], ((TextView) first.findViewById(R.id.textViewNPLName)).getText().toString());
		assertEquals(NewsUtil.PAPER_NAME[0], rowName(0));
		assertEquals("اخبار", ((TextView) first.findViewById(R.id.textViewNPLCategory)).getText().toString());
		assertEquals("قومی رفتار", ((TextView) row(38).findViewById(R.id.textViewNPLName)).getText().toString());
		assertNotNull(((ImageView) first.findViewById(R.id.imageViewNPLImage)).getDrawable());
		// The ad bar belongs to the list's root view, not to a row.
		assertEquals(View.VISIBLE, list().getRootView().findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void searchFiltersByNameAnywhereIgnoringCaseAndTheClearIconRestoresTheList() {
		// "sahara" matches two names that differ only in case, so matching ignores case and finds
		// the text inside a name, not only at its start.
		typeSearch("sahara");
		assertEquals(2, rows());
		assertEquals("Roznama Sahara", rowName(0));
		assertEquals("ROZNAMA SAHARA", rowName(1));

		tapClearIcon();
		// Clearing the field brings back all 70 rows.
		assertEquals(70, rows());
	}

	@Test
	public void searchResultsReplaceTheRowsOnlyWhenPublishedOnTheMainThread() {
		// Robolectric's Filter runs both steps at once; Android runs the first on a worker thread.
		Filter filter = ((Filterable) list().getAdapter()).getFilter();
		// performFiltering alone computes results without touching the adapter, which keeps 70
		// rows until publishResults applies them.
		Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, "sahara"));
		assertEquals(70, rows());
		ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, "sahara"),
				ClassParameter.from(results.getClass(), results));
		assertEquals(2, rows());
	}

	@Test
	public void aPaperWithoutABundledImageGoesToTheImageLoader() {
		// Inserted straight into the table, so it appears only after the refresh reload. Its image
		// name is not a bundled drawable, yet row 70, the 71st, still gets one.
		new NewsPaperListController(activity).insertIntoNewsPaperListTable("71", "Web Paper", "ویب", "http://example.com/", "web_logo.png");
		shadowOf(activity).clickMenuItem(R.id.action_refresh);
		assertEquals("Web Paper", rowName(70));
		assertNotNull(((ImageView) row(70).findViewById(R.id.imageViewNPLImage)).getDrawable());
	}

	@Test
	public void tappingARowOpensThePaperPageOverTheListAndBackReturns() {
		ListView list = list();
		// Position and id 11 pair with NewsUtil.LINK_NAME[11], the URL the WebView must load.
		list.performItemClick(row(11), 11, 11);
		idle();
		NewsPaperWebFragment web = (NewsPaperWebFragment) activity.getSupportFragmentManager()
				.findFragmentByTag(AppConstants.FRAGMENT_TAG_NEWS_PAPER_WEB);
		WebView webView = (WebView) web.getView().findViewById(R.id.webViewNPW);
		assertEquals(NewsUtil.LINK_NAME[11], shadowOf(webView).getLastLoadedUrl());
		// The list is still shown, so the web page was added over it and did not replace it.
		assertTrue(list.isShown());

		activity.onBackPressed();
		idle();
		// Back pops the web fragment, so its tag then finds nothing.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag(AppConstants.FRAGMENT_TAG_NEWS_PAPER_WEB));
	}

	@Test
	public void addingAFavouriteToastsAndMovesThePaperFromHomeToFavourites() {
		// On the home list the button adds the paper at once with no dialog. The paper leaves
		// home, so 70 rows become 69 and paper 1 moves up to row 0.
		tapRowButton(0, null);
		assertEquals(NewsUtil.PAPER_NAME[0] + " Added to your Favourite List", ShadowToast.getTextOfLatestToast());
		assertEquals(69, rows());
		assertEquals(NewsUtil.PAPER_NAME[1], rowName(0));
		// Searching the added paper's trimmed name in the home list must now find no row.
		assertSearchUsesTheReloadedList(NewsUtil.PAPER_NAME[0].trim(), 69);

		showFavourites();
		assertEquals(1, rows());
		assertEquals(NewsUtil.PAPER_NAME[0], rowName(0));
	}

	@Test
	public void favouritesAskBeforeRemovingAFavouriteHomeOrDeletingACustomPaper() {
		tapRowButton(0, null);
		// Favourites now hold paper 0 at row 0 and the custom paper at row 1, which the later taps
		// rely on.
		addCustomPaper("My Paper");
		assertEquals(2, rows());
		NewsPaperListController controller = new NewsPaperListController(activity);

		// Answering No keeps both rows.
		tapRowButton(1, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, rows());

		// Yes on a favourite only unflags it, so it leaves favourites and home again has 70
		// papers.
		tapRowButton(0, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, rows());
		assertEquals(70, controller.getNewsPaperListDataFromDb(AppConstants.DATA_TYPE_HOME, null).size());
		assertSearchUsesTheReloadedList(NewsUtil.PAPER_NAME[0].trim(), 1);

		// Yes on the custom paper deletes it from the table, so the total stays 70; keeping it
		// would make 71.
		tapRowButton(0, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, rows());
		assertEquals(70, controller.getNewsPaperCount());
	}

	@Test
	public void categoryListShowsTheUnflaggedPapersOfThatCategory() {
		addCustomPaper("My Paper");
		tapRowButton(0, null);
		// Data_Type 1 puts the row button in remove mode; the custom paper is a C, so Yes would delete it.
		NewsPaperListController controller = new NewsPaperListController(activity);
		// Only the custom paper is in favourites here, so get(0) is its row.
		String id = controller.getNewsPaperListDataFromDb(AppConstants.DATA_TYPE_FAVOURITE, null).get(0).getId();
		controller.removeFromFavourite(id);

		Bundle bundle = new Bundle();
		bundle.putInt(AppConstants.KEY_DATA_TYPE, AppConstants.DATA_TYPE_CATEGORY);
		// KEY_CUSTOM as the category id selects custom papers, and the now unflagged custom paper
		// is the only row.
		bundle.putString(AppConstants.KEY_CATEGORY_ID, AppConstants.KEY_CUSTOM);
		NewsPaperListFragment category = new NewsPaperListFragment();
		category.setArguments(bundle);
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, category, AppConstants.FRAGMENT_TAG_NEWS_PAPER_LIST).commit();
		idle();
		assertEquals(1, rows());
		assertEquals("My Paper", rowName(0));
	}

	@Test
	public void refreshReloadsTheListFromTheDatabase() {
		// Written straight to the table, so the shown list keeps 70 rows until refresh reloads it
		// and drops paper "1" from home.
		new NewsPaperListController(activity).addToFavourite("1");
		assertEquals(70, rows());
		shadowOf(activity).clickMenuItem(R.id.action_refresh);
		assertEquals(69, rows());
	}
}
