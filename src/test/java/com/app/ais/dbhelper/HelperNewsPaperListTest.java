/*
 * Robolectric tests that write newspaper rows through HelperNewsPaperList and read them back
 * through NewsPaperListController. Both objects are built on the same application context, so the
 * controller sees the helper's rows. One test covers duplicate inserts, the stored image name and
 * how favourites and custom papers affect the count. The other checks which category ids the
 * distinct-category query returns.
 */
package com.app.ais.dbhelper;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.app.ais.controller.NewsPaperListController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelperNewsPaperListTest {

	private final HelperNewsPaperList helper = new HelperNewsPaperList(RuntimeEnvironment.getApplication());
	private final NewsPaperListController controller = new NewsPaperListController(RuntimeEnvironment.getApplication());

	@Test
	public void insertingTheSamePaperTwiceKeepsOneRowAndTheCountHoldsEveryFlag() {
		helper.insertIntoNewsPaperListTable("1", "AAG DAILY ", "آگ ڈیلی", "http://www.dailyaag.com/", "aag.gif");
		helper.insertIntoNewsPaperListTable("1", "AAG DAILY ", "آگ ڈیلی", "http://www.dailyaag.com/", "aag.png");
		helper.insertIntoNewsPaperListTable("2", "AALMI AKHBAR ", "عالمی اخبار", "http://www.aalmiakhbar.com/", "aalmiakhbar.gif");
		// Two inserts share id "1", so only two rows are expected: the second insert of paper "1"
		// does not add a row.
		assertEquals(2, controller.getNewsPaperCount());
		// Both stored file names are expected to come back as "aag", the name without its
		// extension.
		assertEquals("aag", controller.getNewsPaperListDataFromDb(0, null).get(0).getImageName());

		controller.addToFavourite("1");
		controller.addCustomNewsPaperList("My Paper", "http://example.com/");
		// The custom paper adds one row and the favourite flag adds none, so 2 + 1 = 3.
		assertEquals(3, controller.getNewsPaperCount());
		assertEquals(1, controller.getNewsPaperListDataFromDb(0, null).size());
	}

	@Test
	public void distinctCategoriesLeaveOutTheCustomCategory() {
		controller.addCustomNewsPaperList("My Paper", "http://example.com/");
		for (String category : new String[]{"2", "10", "2"}) {
			// A raw insert sets CategoryId directly; "2" is inserted twice so that the distinct
			// query has a duplicate to collapse.
			helper.getSqliteWritableDatabase().execSQL("INSERT INTO " + HelperDB.TABLE_NEWS_PAPER_MASTER
					+ " (NewsPaperName, CategoryId, CategoryName, CategoryDisplayName) VALUES (?, ?, ?, ?)",
					new Object[]{"Paper " + category, category, "Category " + category, "Category " + category});
		}
		Cursor cursor = helper.getDistinctCategoryDetails();
		List<String> ids = new ArrayList<String>();
		while (cursor.moveToNext()) {
			ids.add(cursor.getString(cursor.getColumnIndex("CategoryId")));
		}
		cursor.close();
		// "10" is expected before "2", which is string order ('1' < '2'). The custom paper's
		// category is expected to be absent.
		assertEquals(Arrays.asList("10", "2"), ids);
	}
}
