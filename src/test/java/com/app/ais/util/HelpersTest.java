/*
 * Robolectric tests for helper utilities. They cover how BaseError reads and writes its JSON, the
 * newspaper name comparator, parsing of the app's date format, the connection check and creation
 * of the cache folder. The connection test changes the shadowed telephony and connectivity
 * services step by step, so each of its asserts depends on the state left by the lines before it.
 */
package com.app.ais.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.app.ais.cachemanager.CacheManager;
import com.app.ais.model.NewsPaperModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void baseErrorFromJsonMapsRawCodesSplitsTheMessageAndFallsBackToTheGenericError() throws Exception {
		// A known raw errorCode maps to an app constant. Only the text after "<p>" becomes the
		// description, so "Oops<p>Try later" gives "Try later".
		BaseError unknownHost = new BaseError(new JSONObject("{\"errorCode\":\"76869266925\",\"errorMessage\":\"Oops<p>Try later\",\"errorTitle\":\"Offline\"}"));
		assertEquals(AppConstants.ERROR_CODE.UNKNOWN_HOST_EXCEPTION, unknownHost.getErrorCode());
		assertEquals("Offline", unknownHost.getErrorTitle());
		assertEquals("Try later", unknownHost.getErrorDesc());

		// With no errorTitle the title falls back to ERROR_TITLE.UNKNOWN_EXCEPTION. A message
		// without "<p>" is kept whole.
		BaseError io = new BaseError(new JSONObject("{\"errorCode\":\"54545454555444\",\"errorMessage\":\"Disk\"}"));
		assertEquals(AppConstants.ERROR_CODE.IO_EXCEPTION, io.getErrorCode());
		assertEquals(AppConstants.ERROR_TITLE.UNKNOWN_EXCEPTION, io.getErrorTitle());
		assertEquals("Disk", io.getErrorDesc());

		// A missing errorCode makes code, title and description all equal
		// ERROR_CODE.UNKNOWN_EXCEPTION, and the message given is dropped.
		BaseError generic = new BaseError(new JSONObject("{\"errorMessage\":\"No code\"}"));
		assertEquals(AppConstants.ERROR_CODE.UNKNOWN_EXCEPTION, generic.getErrorCode());
		assertEquals(AppConstants.ERROR_CODE.UNKNOWN_EXCEPTION, generic.getErrorTitle());
		assertEquals(AppConstants.ERROR_CODE.UNKNOWN_EXCEPTION, generic.getErrorDesc());
	}

	@Test
	public void baseErrorToJsonLeavesNullFieldsOut() throws Exception {
		// The two-argument constructor leaves the title null. toJson wraps the error under "error"
		// beside success=false and omits the null key.
		JSONObject json = new BaseError("WNS0003", "No connection").toJson();
		assertFalse(json.getBoolean("success"));
		JSONObject error = json.getJSONObject("error");
		assertEquals("WNS0003", error.getString("errorCode"));
		assertEquals("No connection", error.getString("errorMessage"));
		assertFalse(error.has("errorTitle"));
	}

	@Test
	public void comparatorSortsByNameWithUppercaseFirst() {
		List<NewsPaperModel> papers = new ArrayList<NewsPaperModel>();
		// The expected order "Aag", "URDU", "urdu" is plain case-sensitive character order: 'A'
		// (65) < 'U' (85) < 'u' (117).
		for (String name : new String[]{"urdu", "URDU", "Aag"}) {
			NewsPaperModel paper = new NewsPaperModel();
			paper.setNewsPaperName(name);
			papers.add(paper);
		}
		Collections.sort(papers, new NewsPaperSortComparator());
		List<String> names = new ArrayList<String>();
		for (NewsPaperModel paper : papers) {
			names.add(paper.getNewsPaperName());
		}
		assertEquals(Arrays.asList("Aag", "URDU", "urdu"), names);
	}

	@Test
	public void dateTimeInMillisParsesTheAppFormatAndGivesZeroForBadInput() {
		// GregorianCalendar uses the default time zone, so the parsed "dd MMM yyyy HH:mm:ss"
		// string is expected to be read as local time.
		assertEquals(new GregorianCalendar(2020, Calendar.JANUARY, 5, 13, 45, 30).getTimeInMillis(),
				AppUtil.getDateTimeInMillis("05 Jan 2020 13:45:30"));
		// A date in another format yields 0 rather than an exception.
		assertEquals(0, AppUtil.getDateTimeInMillis("2020-01-05"));
	}

	@Test
	public void checkConnectionIsTrueOnlyWithWifiOrMobileDataConnected() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Mobile data and Wi-Fi both start disconnected, so the check must be false.
		shadowOf(telephony).setDataState(TelephonyManager.DATA_DISCONNECTED);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(AppUtil.checkConnection(context));

		// Mobile data alone is enough, even while Wi-Fi stays disconnected.
		shadowOf(telephony).setDataState(TelephonyManager.DATA_CONNECTED);
		assertTrue(AppUtil.checkConnection(context));

		// Mobile data is turned off again, so the true result below comes from the connected Wi-Fi
		// alone.
		shadowOf(telephony).setDataState(TelephonyManager.DATA_DISCONNECTED);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(AppUtil.checkConnection(context));

		// a device without Wi-Fi has no Wi-Fi network info
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// With no Wi-Fi info and data disconnected, the check must return false rather than fail
		// on the null.
		assertFalse(AppUtil.checkConnection(context));
	}

	@Test
	public void createCacheDirMakesAFolder() {
		// The folder is expected at ".cacheais" directly under the external storage root, which
		// Robolectric backs with a temporary directory.
		new CacheManager().createCacheDir();
		assertTrue(new File(Environment.getExternalStorageDirectory(), ".cacheais").isDirectory());
	}
}
